/*
 * Composable content taking two arguments for the availability detail activity: kind 0 renders the
 * root screen content and any other kind the title bar, both through static functions that take
 * the activity, the composer and the changed flags.
 */
package booking.ui;

import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.activity.booking.BookingAvailabilityDetailActivity;

import kotlin.jvm.functions.Function2;

public final class BookingAvailabilityDetailContent implements Function2 {

    public final BookingAvailabilityDetailActivity activity;
    public final int kind;

    public BookingAvailabilityDetailContent(BookingAvailabilityDetailActivity bookingAvailabilityDetailActivity, int i) {
        this.kind = i;
        this.activity = bookingAvailabilityDetailActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // obj2 must be a non-null Integer, because it is unboxed.
                return BookingAvailabilityDetailActivity.createRootContent(this.activity, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return BookingAvailabilityDetailActivity.createTitleBar(this.activity, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
