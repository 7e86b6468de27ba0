/*
 * Restart lambda that calls one of the booking date screens again with the item, calendar view
 * model, index and flags it was created with: kind 0 the date screen, any other kind the date-time
 * screen.
 */
package booking.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.booking.ui.CalendarViewModel;

import br.com.dormerix.zonaazul.model.booking.BookingAvailabilityItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BookingDateScreenLambda implements Function2 {

    public final int kind;
    public final int index;
    public final int flags;
    public final BookingAvailabilityItem item;
    public final int extraFlags;

    /**
     * The last constructor argument is the kind; i, i2 and i3 become index, flags and extraFlags.
     */
    public BookingDateScreenLambda(BookingAvailabilityItem bookingAvailabilityItem, CalendarViewModel calendarViewModel, int i, int i2, int i3, int i4) {
        this.kind = i4;
        this.item = bookingAvailabilityItem;
        this.call = calendarViewModel;
        this.index = i;
        this.flags = i2;
        this.extraFlags = i3;
    }

    /**
     * Calendar view model, passed unchanged to either screen.
     */
    public final CalendarViewModel call;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The low bit is set before updateChangedFlags, so with flags 0 the screen
                // receives updateChangedFlags(1).
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                BookingDateComposables.BookingDateScreen(this.item, this.call, this.index, composer, updateChangedFlags, this.extraFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                BookingDateComposables.BookingDateTimeScreen(this.item, this.call, this.index, composer2, updateChangedFlags2, this.extraFlags);
                return Unit.INSTANCE;
        }
    }
}
