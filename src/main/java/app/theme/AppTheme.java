/*
 * Gives one shared entry point to the current typography, colors and dimensions, each read from
 * its composition local in the caller's Composer. Every getter wraps the read in trace start and
 * end markers when tracing is on. Only the colors getter has a fallback: when its local yields
 * null, it picks a palette from the system dark-theme setting.
 */
package app.theme;

import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ReadOnlyComposable;

public final class AppTheme {

    public static final AppTheme INSTANCE = new AppTheme();

    @Composable
    @ReadOnlyComposable
    public final AppTypography getTypography(Composer composer, int i) {
        // The int argument is passed to traceEventStart as the changed flags; each start is
        // matched by traceEventEnd before the return, keeping the trace balanced.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1069542302, i, -1, "br.com.dormerix.zonaazul.compose.AppTheme.<get-typography> (Theme.kt:16)");
        }

        AppTypography consume = (AppTypography) composer.consume(TypographyLocal.LocalTypography);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        return consume;
    }

    @Composable
    @ReadOnlyComposable
    public final ColorPalette getColors(Composer composer, int i) {
        ColorPalette lightColors;

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1781580157, i, -1, "br.com.dormerix.zonaazul.compose.AppTheme.<get-colors> (Theme.kt:12)");
        }

        ColorPalette consume = (ColorPalette) composer.consume(AppColorsProvider.LocalColors);

        // A dark system setting selects AppColorsProvider.lightColors(), which builds
        // palette(false); a light setting selects darkColors(), which builds palette(true).
        if (consume == null) {
            if (DarkThemeKt.isSystemInDarkTheme(composer, 0)) {
                lightColors = AppColorsProvider.lightColors();
            } else {
                lightColors = AppColorsProvider.darkColors();
            }
            consume = lightColors;
        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        return consume;
    }

    @Composable
    @ReadOnlyComposable
    public final AppDimensions getDimensions(Composer composer, int i) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(124654144, i, -1, "br.com.dormerix.zonaazul.compose.AppTheme.<get-dimensions> (Theme.kt:20)");
        }

        // No null check here, unlike getColors, so the value comes straight from the local or its
        // default factory.
        AppDimensions consume = (AppDimensions) composer.consume(DimensionsLocal.LocalDimensions);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        return consume;
    }

}
