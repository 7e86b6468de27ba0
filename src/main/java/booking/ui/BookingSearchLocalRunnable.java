/*
 * Runs one of two callbacks of the local-search activity as a Runnable, chosen by the id given at
 * construction. Id 0 calls the static toolbarScaffold$lambda$3$lambda$2 helper with the activity,
 * and any other id calls the activity's own toolbarScaffold$lambda$9. It returns nothing and holds
 * no state besides the id and the activity.
 */
package booking.ui;

import br.com.dormerix.zonaazul.activity.booking.BookingSearchLocalActivity;

public final class BookingSearchLocalRunnable implements Runnable {
    public final int classId;
    public final BookingSearchLocalActivity activity;

    public BookingSearchLocalRunnable(BookingSearchLocalActivity bookingSearchLocalActivity, int i) {
        this.classId = i;
        this.activity = bookingSearchLocalActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.classId;
        BookingSearchLocalActivity bookingSearchLocalActivity = this.activity;
        switch (i) {
            case 0:
                BookingSearchLocalActivity.toolbarScaffold$lambda$3$lambda$2(bookingSearchLocalActivity);
                break;
            default:
                int i2 = BookingSearchLocalActivity.$stable;
                bookingSearchLocalActivity.toolbarScaffold$lambda$9();
                break;
        }
    }
}
