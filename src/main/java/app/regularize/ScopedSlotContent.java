/*
 * Adapts a lazy-list item slot to one of six composable helpers chosen by kind. It passes the
 * stored content lambda along with the item scope, composer and changed flags. Kinds 0 to 4 map to
 * fixed helpers, and any other value reaches the change-email link. The helper's return value is
 * handed straight back.
 */
package app.regularize;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import app.listeners2.BalanceDashboardScreen;

import booking.ui.BookingAvailabilityKt;
import booking.ui.BookingDashboardComposables;
import booking.ui.BookingFeatureKt;

import app.forgotpassword.ForgotPasswordUiKt;

public final class ScopedSlotContent implements Function3 {
    public final int kind;
    public final Function0 content;

    public ScopedSlotContent(int i, Function0 function0) {
        this.kind = i;
        this.content = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int kind = this.kind;
        LazyItemScope lazyItemScope = (LazyItemScope) obj;
        Composer composer = (Composer) obj2;
        // The third argument is the Compose changed-flags int, and a value that is not an Integer
        // makes this cast throw.
        int intValue = ((Integer) obj3).intValue();
        switch (kind) {
            case 0:
                return RegularizeComponents.noResultsContentItem(this.content, lazyItemScope, composer, intValue);
            case 1:
                return BalanceDashboardScreen.invokeBalanceItem(this.content, lazyItemScope, composer, intValue);
            case 2:
                return BookingAvailabilityKt.vehicleHeader(this.content, lazyItemScope, composer, intValue);
            case 3:
                return BookingDashboardComposables.renderHeaderItem(this.content, lazyItemScope, composer, intValue);
            case 4:
                return BookingFeatureKt.headerItem(this.content, lazyItemScope, composer, intValue);
            default:
                return ForgotPasswordUiKt.changeEmailLink(this.content, lazyItemScope, composer, intValue);
        }
    }
}
