package app.insurer;

import androidx.compose.runtime.Composer;
import app.compose.ui.BaseScreenComposables;
import app.compose.ui.BottomSheetComposeSingletons;
import app.compose.ui.ComponentsComposableSingletons;
import app.compose.ui.ViewComposeSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Shared dispatcher for unrelated stateless callbacks; kind alone decides the argument types, so
 * the kind numbers are fixed contracts with their call sites.
 */
public final class ComposableDispatchLambda implements Function2 {

    public final int kind;

    public ComposableDispatchLambda(int kind) {
        this.kind = kind;
    }



    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 13:
                return BaseScreenComposables.toolbarContent((Composer) obj, ((Integer) obj2).intValue());
            case 14:
                return BaseScreenComposables.bottomSheetContent((Composer) obj, ((Integer) obj2).intValue());
            case 15:
                return BottomSheetComposeSingletons.invokeCancelDialog((Composer) obj, ((Integer) obj2).intValue());
            case 18:
                return ComponentsComposableSingletons.invokeBackButton((Composer) obj, ((Integer) obj2).intValue());
            case 25:
                return ViewComposeSingletons.balanceVisibilityIcon((Composer) obj, ((Integer) obj2).intValue());
            case 26:
                return ViewComposeSingletons.balanceContent((Composer) obj, ((Integer) obj2).intValue());
            case 27:
                return ViewComposeSingletons.viewComposeSurface((Composer) obj, ((Integer) obj2).intValue());
            // The other kinds (composable previews and slots of other files, swipe thresholds of a library anchor) are
            // in ComposableDispatchLambdaOtherVersion.java; the app creates kinds 13-15, 18 and 25-27.
            default:
                return unit;
        }
    }
}
