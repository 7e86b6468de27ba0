/*
 * Wraps two composable content functions of the confirmation activity as Function2 callbacks that
 * receive a Composer and an Integer change mask. Id 0 picks the scaffold content and any other id
 * the themed content. Both receive the stored activity and long value, and the helper's result is
 * returned unchanged; arguments of other types fail the casts with ClassCastException.
 */
package booking.ui;

import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.activity.booking.BookingConfirmationActivity;

import kotlin.jvm.functions.Function2;

public final class BookingConfirmationContent implements Function2 {
    public final int classId;
    public final BookingConfirmationActivity activity;
    public final long value;

    public BookingConfirmationContent(BookingConfirmationActivity bookingConfirmationActivity, long j, int i) {
        this.classId = i;
        this.activity = bookingConfirmationActivity;
        this.value = j;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                return BookingConfirmationActivity.scaffoldContent$lambda$5(this.activity, this.value, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return BookingConfirmationActivity.themedContent$lambda$0(this.activity, this.value, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
