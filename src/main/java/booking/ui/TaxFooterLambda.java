/*
 * Gives booking-fare content to two kinds of container, chosen by type. 0 treats the first
 * argument as a lazy-list item scope and calls cardMapItem. Any other value treats it as a column
 * scope and calls invokeCardAvailability. Both receive the same fare and content callback, plus
 * the composer and the unboxed flags.
 */
package booking.ui;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import app.booking.ui.BookingUiKt;

import br.com.dormerix.zonaazul.model.booking.BookingFare;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class TaxFooterLambda implements Function3 {
    public final int type;
    public final BookingFare fare;
    public final Function1 content;

    /**
     * The arguments come in the order fare, content, type. The fields are final, so the chosen
     * branch is fixed once the object is built.
     */
    public TaxFooterLambda(BookingFare bookingFare, Function1 function1, int i) {
        this.type = i;
        this.fare = bookingFare;
        this.content = function1;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The casts depend on type, so passing a column scope with type 0, or a list scope
        // otherwise, throws ClassCastException.
        switch (this.type) {
            case 0:
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                return BookingAvailabilityDetailKt.cardMapItem(this.fare, this.content, lazyItemScope, composer, intValue);
            default:
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = (Integer) obj3;
                return BookingUiKt.invokeCardAvailability(this.fare, this.content, columnScope, composer2, intValue2);
        }
    }
}
