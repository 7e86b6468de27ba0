/*
 * Supplies the booking activity's toolbar or scaffold content as a two-argument composable
 * function, chosen by kind.
 */
package booking.ui;

import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.activity.booking.BookingFeatureActivity;

import kotlin.jvm.functions.Function2;

public final class BookingFeatureContent implements Function2 {
    public final int kind;
    public final BookingFeatureActivity activity;

    public BookingFeatureContent(BookingFeatureActivity bookingFeatureActivity, int i) {
        this.kind = i;
        this.activity = bookingFeatureActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.kind;
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        // Kind 0 renders the toolbar and any other kind renders the scaffold. Each receives the
        // stored activity along with the composer and change flags.
        switch (i) {
            case 0:
                return BookingFeatureActivity.toolbarContent(this.activity, composer, intValue);
            default:
                return BookingFeatureActivity.scaffoldContent(this.activity, composer, intValue);
        }
    }
}
