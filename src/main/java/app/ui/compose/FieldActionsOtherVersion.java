// App code of another version merged into app.ui.compose.FieldActions that nothing in this version creates: kinds
// 0, 2-5, 12 and 13 read p0 as the Composer and p1 as the changed flags and render with function as content (the
// content slots of the ValtaNex, theme, base-screen and map screens, which this version's Kotlin screens pass as
// lambdas). Moved here unchanged; the file stays out of the build.
package app.ui.compose;

import androidx.compose.runtime.Composer;

import app.compose.ui.BaseScreen;
import app.theme.AppThemeKt;

import kotlin.jvm.functions.Function2;

import map.MapComposables;

/**
 * Adapter chosen by kind: invoke hands the Composer, the Integer flags and the stored function to
 * one of seven content renderers and returns whatever that renderer returns.
 */
final class FieldActionsOtherVersion {
    /**
     * Only 0, 2, 3, 4, 5, 12 and 13 reach a renderer; every other value makes invoke return null.
     */
    final int kind;
    /**
     * Passed unchanged as the content argument of whichever renderer kind selects.
     */
    final Function2 function;

    FieldActionsOtherVersion(int kind, Function2 function) {
        this.kind = kind;
        this.function = function;
    }

    /**
     * p0 must be a Composer and p1 an Integer, or the cast in the chosen branch throws
     * ClassCastException.
     */
    final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                return ValtaNexContentKt.valtaNexAndroidViewContent((Composer) p0, (Integer) p1, this.function);
            case 2:
                return AppThemeKt.appThemeContent((Composer) p0, (Integer) p1, this.function);
            case 3:
                return AppThemeKt.appThemeSurface((Composer) p0, (Integer) p1, this.function);
            case 4:
                return AppThemeKt.appThemeProviders((Composer) p0, (Integer) p1, this.function);
            case 5:
                return BaseScreen.baseScreenContent((Composer) p0, (Integer) p1, this.function);
            case 12:
                return MapComposables.infoWindowContent((Composer) p0, (Integer) p1, this.function);
            case 13:
                return MapComposables.formButtonContent((Composer) p0, (Integer) p1, this.function);
            // Kinds with no branch, such as 1 or 6 to 11, return null without touching the
            // Composer.
            default:
                return null;
        }
    }
}
