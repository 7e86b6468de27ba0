/*
 * Event carrying a BookingCheckout, tagged with the BookingAvailabilityRequest given to the
 * constructor, whose BaseEvent type is always 2.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.booking.BookingCheckout;

public final class BookingCheckoutResponse extends BaseEvent {

    public final BookingCheckout checkout;

    public BookingCheckoutResponse(BookingAvailabilityRequest tag, BookingCheckout checkout) {
        super(tag, 2);
        this.checkout = checkout;
    }

}
