package app.tag.ui;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

import booking.ui.BookingCheckoutComposables;
import booking.ui.ComposableSingletons;

/**
 * Shared Function3 body for many composable lambdas, chosen by a fixed variant so one class serves
 * every slot. The first argument's type depends on the variant: RowScope, LazyItemScope or
 * PaddingValues.
 */
public final class ComposableDispatcher implements Function3 {
    // Selects which composable body this instance runs.
    public final int variant;

    /**
     * The variant is fixed for the instance's lifetime; callers must pair it with the matching
     * receiver type, or the cast in invoke throws ClassCastException.
     */
    public ComposableDispatcher(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Arguments are the receiver, the Composer and the boxed changed-flags Integer, in that
        // order for every branch.
        switch (this.variant) {
            case 18:
                return BookingCheckoutComposables.vehicleHeaderContent((LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 28:
                return ComposableSingletons.renderHeightSpacer((LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            // Every value outside 0 to 28, including negatives, lands here, so an unknown variant
            // renders the navigation bar spacer (kind 29) instead of failing.
            default:
                return ComposableSingletons.renderNavigationBarSpacer((LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
        }
    }
}
