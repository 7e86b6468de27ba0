package booking.ui;

import br.com.dormerix.zonaazul.model.booking.BookingFilter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Click action for one filter chip, reporting its list position and filter to the callback.
 */
public final class BookingFilterSelectionAction implements Function0<Unit> {
    public final Function2 callback;
    public final int position;
    public final BookingFilter filter;

    public BookingFilterSelectionAction(Function2 function2, int i, BookingFilter bookingFilter) {
        this.callback = function2;
        this.position = i;
        this.filter = bookingFilter;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        Function2 function2 = this.callback;
        // A null callback makes the click a no-op.
        if (function2 != null) {
            function2.invoke(Integer.valueOf(this.position), this.filter);
        }
        return Unit.INSTANCE;
    }
}
