/*
 * A no-argument callback for the booking user activity, chosen by type. 1 navigates to the
 * PREBOOKING destination. 0 and every value other than 1 call onBackPressed.
 */
package booking.ui;

import br.com.dormerix.zonaazul.activity.booking.BookingUserActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BookingUserAction2 implements Function0 {

    public final int type;

    public final BookingUserActivity activity;

    public BookingUserAction2(BookingUserActivity bookingUserActivity, int i) {
        type = i;
        activity = bookingUserActivity;
    }

    @Override
    public final Object invoke() {
        int i = type;
        Unit unit = Unit.INSTANCE;
        BookingUserActivity bookingUserActivity = activity;
        switch (i) {
            case 0:
                int i2 = BookingUserActivity.DEFAULT_FLAGS;
                bookingUserActivity.onBackPressed();
                return unit;
            case 1:
                int i3 = BookingUserActivity.DEFAULT_FLAGS;
                // The null second argument is passed to navigateTo together with the PREBOOKING
                // route.
                bookingUserActivity.navigateTo("PREBOOKING", null);
                return unit;
            default:
                int i4 = BookingUserActivity.DEFAULT_FLAGS;
                // Any value other than 0 or 1, for example 2, ends here with a back press.
                bookingUserActivity.onBackPressed();
                return unit;
        }
    }
}
