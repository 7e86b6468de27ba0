package app.insurer;

import androidx.compose.runtime.Composer;
import app.compose.ui.BaseScreenComposables;
import app.compose.ui.BottomSheetComposeSingletons;
import app.compose.ui.ComponentsComposableSingletons;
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
                return BottomSheetComposeSingletons.cancelReservationSheet((Composer) obj, ((Integer) obj2).intValue());
            case 18:
                return ComponentsComposableSingletons.backIcon((Composer) obj, ((Integer) obj2).intValue());
            // The other kinds (composable previews and slots of other files, swipe thresholds of a library anchor) are
            // in ComposableDispatchLambdaOtherVersion.java; the app creates kinds 13-15 and 18 (25-27 only the kept-out
            // ViewComposeSingletons).
            default:
                return unit;
        }
    }
}
