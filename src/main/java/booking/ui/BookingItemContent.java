/*
 * Adapts one of two summary-item renderers from BookingMapActivity into a Function3 for a lazy
 * list item. It receives the LazyItemScope, Composer and Integer change mask and forwards them
 * after the captured item and two strings. Id 0 selects the $lambda$13 variant and any other id
 * the $lambda$12 variant; the renderer's result is returned as is.
 */
package booking.ui;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.model.booking.BookingAvailabilityItem;

import kotlin.jvm.functions.Function3;

public final class BookingItemContent implements Function3 {
    public final BookingAvailabilityItem item;
    public final String firstText;
    public final String secondText;
    public final int classId;

    public BookingItemContent(BookingAvailabilityItem bookingAvailabilityItem, String str, String str2, int i) {
        this.classId = i;
        this.item = bookingAvailabilityItem;
        this.firstText = str;
        this.secondText = str2;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.classId) {
            case 0:
                return BookingMapActivity.BookingFeatureSummaryItem$lambda$13(this.item, this.firstText, this.secondText, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return BookingMapActivity.BookingFeatureSummaryItem$lambda$12(this.item, this.firstText, this.secondText, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
