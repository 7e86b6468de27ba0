/*
 * Lets one class stand in for several scoped composable lambdas of Kotlin's three-argument
 * function type. The constructor fixes a kind. invoke casts its untyped arguments to a layout
 * scope, the Composer and the boxed change flags, then forwards them to the static body that kind
 * selects.
 */
package app.tag;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

import app.compose.ui.BaseScreenComposables;
import app.compose.ui.BottomSheetComposeSingletons;
import app.compose.ui.SlideToUnlockSingletons;
import app.listeners2.RequestVehicleLabelSingleton;

public final class ComposeScopeDispatcher implements Function3 {
    /**
     * Set once in the constructor and read only by invoke to pick a branch.
     */
    public final int kind;

    public ComposeScopeDispatcher(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object a, Object b, Object c) {
        // Each case casts a to the scope type its target needs, so a scope of another type throws
        // ClassCastException. c must be a non-null Integer or unboxing fails.
        switch (kind) {
            case 1:
                return BaseScreenComposables.balanceLayoutContent((PaddingValues) a, (Composer) b, ((Integer) c).intValue());
            case 2:
                return BottomSheetComposeSingletons.gotItText((RowScope) a, (Composer) b, ((Integer) c).intValue());
            case 3:
                return BottomSheetComposeSingletons.confirmText((RowScope) a, (Composer) b, ((Integer) c).intValue());
            case 5:
                return SlideToUnlockSingletons.invokePrimaryButton((BoxScope) a, (Composer) b, ((Integer) c).intValue());
            case 6:
                return SlideToUnlockSingletons.invokeBackgroundButton((BoxScope) a, (Composer) b, ((Integer) c).intValue());
            case 20:
                return RequestVehicleLabelSingleton.requestVehicleLabel((RowScope) a, (Composer) b, ((Integer) c).intValue());
            // The other kinds are of other versions (ComposeScopeDispatcherOtherVersion.java).
            default:
                // Kinds without a case, such as 0 or 4, compose nothing and return Unit.
                return kotlin.Unit.INSTANCE;
        }
    }
}
