/*
 * Zero-argument click action that, depending on kind, hands a booked ticket, its vehicle's plate
 * or its order to one stored callback and returns Unit. Kinds 0 and 1 do nothing when the callback
 * is null; any other kind calls it directly.
 */
package booking.ui;

import br.com.dormerix.zonaazul.model.Vehicle;
import br.com.dormerix.zonaazul.model.booking.BookedTicket;
import br.com.dormerix.zonaazul.model.booking.BookingOrder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BookedTicketCallbackAction implements Function0 {

    public final Function1 callback;
    public final BookedTicket ticket;
    public final int kind;

    public BookedTicketCallbackAction(Function1 function1, BookedTicket bookedTicket, int i) {
        this.kind = i;
        this.callback = function1;
        this.ticket = bookedTicket;
    }

    @Override
    public final Object invoke() {
        Vehicle vehicle;
        switch (this.kind) {
            case 0:
                Function1 function1 = this.callback;
                if (function1 != null) {
                    // The callback's result is cast to Unit, so a callback that returns anything
                    // other than Unit or null throws ClassCastException here.
                    Unit unit = (Unit) function1.invoke(this.ticket);
                }
                return Unit.INSTANCE;
            case 1:
                Function1 function12 = this.callback;
                if (function12 != null) {
                    BookedTicket bookedTicket = this.ticket;
                    String registrationPlate = null;
                    // A null ticket, or a ticket without a vehicle, still calls the callback, with
                    // a null plate.
                    if (bookedTicket != null && (vehicle = bookedTicket.getVehicle()) != null) {
                        registrationPlate = vehicle.getRegistrationPlate();
                    }
                    function12.invoke(registrationPlate);
                }
                return Unit.INSTANCE;
            default:
                // No null checks on this path: a null ticket or a null callback throws
                // NullPointerException.
                BookingOrder order = this.ticket.getOrder();
                this.callback.invoke(order);
                return Unit.INSTANCE;
        }
    }
}
