package app.theme;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class AppColorsProvider {

    /**
     * Static composition local; getColors also handles a null value read from this local.
     */
    public static final ProvidableCompositionLocal<ColorPalette> LocalColors = CompositionLocalKt.staticCompositionLocalOf(new ServiceFactory(2));

    /**
     * Argument order must match the ColorPalette constructor; the final flag is false here.
     */
    public static ColorPalette lightColors() {
        return new ColorPalette(ColorPalette.paletteLowJ0, ColorPalette.paletteLowK0, ColorPalette.paletteLowL0, ColorPalette.paletteLowM0, ColorPalette.paletteLowN0, ColorPalette.paletteLowO0, ColorPalette.paletteLowS0, ColorPalette.paletteLowP0, ColorPalette.paletteLowQ0, ColorPalette.paletteLowR0, ColorPalette.paletteLowT0, ColorPalette.paletteLowU0, ColorPalette.paletteLowV0, ColorPalette.paletteLowW0, ColorPalette.paletteLowX0, ColorPalette.paletteLowY0, ColorPalette.paletteLowZ0, ColorPalette.paletteA0, ColorPalette.paletteB0, ColorPalette.paletteC0, ColorPalette.paletteD0, ColorPalette.paletteE0, ColorPalette.paletteF0, ColorPalette.paletteJ0, ColorPalette.paletteG0, ColorPalette.paletteK0, ColorPalette.paletteH0, ColorPalette.paletteL0, ColorPalette.paletteI0, ColorPalette.paletteM0, false);
    }

    /**
     * The same positional argument order as lightColors, built from the other set of constants,
     * with the final flag set to true.
     */
    public static ColorPalette darkColors() {
        return new ColorPalette(ColorPalette.paletteF, ColorPalette.paletteG, ColorPalette.paletteH, ColorPalette.paletteI, ColorPalette.paletteJ, ColorPalette.paletteK, ColorPalette.paletteO, ColorPalette.paletteL, ColorPalette.paletteM, ColorPalette.paletteN, ColorPalette.paletteP, ColorPalette.paletteQ, ColorPalette.paletteR, ColorPalette.paletteS, ColorPalette.paletteT, ColorPalette.paletteU, ColorPalette.paletteV, ColorPalette.paletteW, ColorPalette.paletteX, ColorPalette.paletteY, ColorPalette.paletteZ, ColorPalette.paletteLowA0, ColorPalette.paletteLowB0, ColorPalette.paletteLowF0, ColorPalette.paletteLowC0, ColorPalette.paletteLowG0, ColorPalette.paletteLowD0, ColorPalette.paletteLowH0, ColorPalette.paletteLowE0, ColorPalette.paletteLowI0, true);
    }

}
