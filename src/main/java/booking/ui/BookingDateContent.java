/*
 * Exposes the date activity's scaffold content (id 0) or toolbar content (any other id) as a
 * Function2 over a Composer and an Integer change mask. The id order is the reverse of the
 * dashboard's, where 0 means the toolbar, so ids must not be copied between the two classes.
 */
package booking.ui;

import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.activity.booking.BookingDateActivity;

import kotlin.jvm.functions.Function2;

public final class BookingDateContent implements Function2 {
    public final int classId;
    public final BookingDateActivity activity;

    public BookingDateContent(BookingDateActivity bookingDateActivity, int i) {
        this.classId = i;
        this.activity = bookingDateActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                return BookingDateActivity.renderScaffold$lambda$6(this.activity, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return BookingDateActivity.renderToolbar$lambda$3(this.activity, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
