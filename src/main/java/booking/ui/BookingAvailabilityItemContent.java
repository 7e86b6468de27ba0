/*
 * Lazy-list item content bound to one availability item: kind 0 renders the date-and-time title
 * item and any other kind the plain title item, forwarding the item scope, composer and changed
 * flags.
 */
package booking.ui;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.model.booking.BookingAvailabilityItem;

import kotlin.jvm.functions.Function3;

public final class BookingAvailabilityItemContent implements Function3 {

    public final BookingAvailabilityItem item;
    public final int kind;

    public BookingAvailabilityItemContent(BookingAvailabilityItem bookingAvailabilityItem, int i) {
        this.kind = i;
        this.item = bookingAvailabilityItem;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                // Arguments are cast in order to LazyItemScope, Composer and Integer; a mismatch
                // throws ClassCastException.
                return BookingDateComposables.dateTimeTitleItem(this.item, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return BookingDateComposables.titleItem(this.item, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
