/*
 * Chooses the content for a booking checkout entry by kind, passing the stored checkout and label
 * along with the scope, composer and change flags it receives.
 */
package booking.ui;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import app.booking.ui.BookingUiKt;

import br.com.dormerix.zonaazul.model.booking.BookingCheckout;

import kotlin.jvm.functions.Function3;

public final class BalanceItemContent implements Function3 {
    public final int kind;
    public final BookingCheckout checkout;
    public final String label;

    public BalanceItemContent(BookingCheckout bookingCheckout, String str, int i) {
        this.kind = i;
        this.checkout = bookingCheckout;
        this.label = str;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int i = this.kind;
        int intValue = ((Integer) changedArg).intValue();
        // Kind 0 needs a LazyItemScope and shows a session item. Any other kind needs a
        // ColumnScope for the card checkout, and a scope of the wrong type fails the cast.
        switch (i) {
            case 0:
                return BookingCheckoutScreens.sessionItem(this.checkout, this.label, (LazyItemScope) scopeArg, (Composer) composerArg, intValue);
            default:
                return BookingUiKt.invokeCardCheckout(this.checkout, this.label, (ColumnScope) scopeArg, (Composer) composerArg, intValue);
        }
    }
}
