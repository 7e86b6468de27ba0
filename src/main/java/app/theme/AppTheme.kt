/*
 * Supplies the app's palette, typography and dimensions to Compose through composition locals, and
 * reads them back in the same way. The AppTheme composable fills each local with the given value
 * or a default. It then wraps the content in a MaterialTheme whose primary is always Cyan and
 * whose background and surface come from the palette. The AppTheme object reads those locals, so
 * it sees the provided values only inside that composable's content. The appTheme functions call
 * the composable from a lambda in compiled form that takes a Composer and changed flags, and
 * MainTheme wraps preview content.
 */
package app.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily

/**
 * Single stateless entry point for reading the theme locals inside composition (the Kotlin form of
 * AppTheme.java, which Kotlin callers can't read as `AppTheme.colors`).
 */
object AppTheme {
    @JvmField
    val instance: AppTheme = this

    val colors: ColorPalette
        @Composable
        @ReadOnlyComposable
        @JvmName("colorsValue")
        get() = getColors()

    // With no palette provided, the result is chosen from the system dark-theme setting.
    @Composable
    @ReadOnlyComposable
    fun getColors(): ColorPalette = AppColorsProvider.LocalColors.current
        ?: if (isSystemInDarkTheme()) AppColorsProvider.lightColors() else AppColorsProvider.darkColors()

    val typography: AppTypography
        @Composable
        @ReadOnlyComposable
        get() = TypographyLocal.LocalTypography.current

    val dimensions: AppDimensions
        @Composable
        @ReadOnlyComposable
        get() = DimensionsLocal.LocalDimensions.current
}

/** The typography the theme provides; no screen reads a style from it yet. */
class AppTypography

/**
 * The app's theme: provides the palette (the dark one when darkTheme is set), typography and
 * dimensions, inside a MaterialTheme whose colours follow the palette.
 */
@Composable
fun AppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    colors: ColorPalette? = null,
    typography: AppTypography? = null,
    dimensions: AppDimensions? = null,
    content: @Composable () -> Unit
) {
    // A palette passed by the caller always wins, and darkTheme matters only when colors is null.
    val palette = colors ?: if (darkTheme) AppColorsProvider.lightColors() else AppColorsProvider.darkColors()
    // The three locals are provided together, and a null typography or null dimensions becomes a
    // new default instance on every recomposition, since nothing remembers it.
    CompositionLocalProvider(
        AppColorsProvider.LocalColors provides palette,
        TypographyLocal.LocalTypography provides (typography ?: AppTypography()),
        DimensionsLocal.LocalDimensions provides (dimensions ?: AppDimensions())
    ) {
        // Reading isLightState.value during composition subscribes to it, so a change to that
        // state recomposes this theme with the other Material base.
        MaterialTheme(
            colors = if (palette.isLightState.value) {
                // Only primary, background and surface are set in either branch; every other
                // Material colour keeps the defaults of lightColors or darkColors.
                lightColors(primary = ColorPalette.Cyan, background = palette.background, surface = palette.surface)
            } else {
                darkColors(primary = ColorPalette.Cyan, background = palette.background, surface = palette.surface)
            },
            content = content
        )
    }
}

/**
 * The app theme around a content lambda given in its compiled form (Composer, changed flags), for
 * the Java dispatchers that run the theme's lambdas.
 */
@Suppress("UNCHECKED_CAST")
fun appThemeContent(composer: Composer, changed: Int, content: Function2<*, *, *>?) {
    // Wrapping lets AppTheme run from code that holds only a Composer. The inner content is called
    // with currentComposer and changed 0, and null content leaves the theme empty, which is what
    // themeContent relies on.
    val body: @Composable () -> Unit = {
        AppTheme { (content as Function2<Composer, Int, Unit>?)?.invoke(currentComposer, 0) }
    }
    (body as Function2<Composer, Int, Unit>).invoke(composer, changed)
}

/**
 * appThemeSurface and appThemeProviders forward unchanged to appThemeContent, so neither adds a
 * surface or providers of its own.
 */
fun appThemeSurface(composer: Composer, changed: Int, content: Function2<*, *, *>?) =
    appThemeContent(composer, changed, content)

fun appThemeProviders(composer: Composer, changed: Int, content: Function2<*, *, *>?) =
    appThemeContent(composer, changed, content)

/** The theme's preview lambda: the theme around no content. */
fun themeContent(composer: Composer, changed: Int) = appThemeContent(composer, changed, null)

/** The app theme for previews, with an optional bottom sheet body drawn after the content. */
@Composable
fun MainTheme(bottomSheetBody: (@Composable () -> Unit)? = null, content: @Composable () -> Unit = {}) {
    // Both lambdas run inside one theme, the sheet body after the content; a null bottomSheetBody
    // adds nothing.
    AppTheme {
        content()
        bottomSheetBody?.invoke()
    }
}

/** The app's font families: the system sans serif for text, a monospace face for licence plates. */
object AppFont {
    val family: FontFamily = FontFamily.Default

    /**
     * The getter is renamed for the same reason as colors, so that it doesn't clash with
     * getFontFamily(); both return family.
     */
    val fontFamily: FontFamily
        @JvmName("fontFamilyValue") get() = family

    val licensePlate: FontFamily = FontFamily.Monospace

    fun getFontFamily(): FontFamily = family
}

/**
 * These share ColorPalette.Cyan with the primary that AppTheme sets, so they change together with
 * it.
 */
val AccentColor: Color = ColorPalette.Cyan
val RadioIconColor: Color = ColorPalette.Cyan
val InfoStrongColor: Color = ColorPalette.Blue
val OnStrongColor: Color = Color.White
val StatusInformationBackgroundColor: Color = ColorPalette.LightInfoContainer
