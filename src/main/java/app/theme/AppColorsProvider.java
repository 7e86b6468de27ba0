package app.theme;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class AppColorsProvider {

    /**
     * Static composition local; getColors also handles a null value read from this local.
     */
    public static final ProvidableCompositionLocal<ColorPalette> LocalColors = CompositionLocalKt.staticCompositionLocalOf((kotlin.jvm.functions.Function0) new ServiceFactory(2));

    /**
     * The dark palette (its light flag is false); AppTheme picks it when the system theme is dark.
     */
    public static ColorPalette lightColors() {
        return ColorPalette.palette(false);
    }

    /**
     * The light palette (its light flag is true).
     */
    public static ColorPalette darkColors() {
        return ColorPalette.palette(true);
    }

}
