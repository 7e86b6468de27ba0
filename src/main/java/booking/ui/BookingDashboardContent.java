/*
 * Supplies the dashboard activity's toolbar content (id 0) or scaffold content (any other id) as a
 * Function2 taking a Composer and an Integer change mask. invoke casts the two arguments and
 * returns whatever the chosen activity helper returns, so a non-Composer or non-Integer argument
 * throws ClassCastException.
 */
package booking.ui;

import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.activity.booking.BookingDashboardActivity;

import kotlin.jvm.functions.Function2;

public final class BookingDashboardContent implements Function2 {
    public final int classId;
    public final BookingDashboardActivity activity;

    public BookingDashboardContent(BookingDashboardActivity bookingDashboardActivity, int i) {
        this.classId = i;
        this.activity = bookingDashboardActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                return BookingDashboardActivity.createToolbar$lambda$2(this.activity, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return BookingDashboardActivity.createScaffold$lambda$6(this.activity, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
