/*
 * Acts as a Compose restart block that redraws one of three composables sharing the same inputs: a
 * modifier, three strings, the Composer, a changed mask and a defaults mask. Variant 0 draws
 * IpvaReceiptItem, variant 1 draws BookingDateRange and any other value draws BookingCheckoutItem.
 * Every captured value is passed through unchanged except the changed mask.
 */
package app.debits.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.booking.ui.BookingItemsKt;
import app.booking.ui.BookingUiKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BottomSheetComposables implements Function2 {

    public final int variant;
    /**
     * Captured changed mask. Before each redraw its lowest bit is set, and the result goes through
     * updateChangedFlags.
     */
    public final int changed;
    public final int defaults;
    public final Modifier modifier;
    public final String firstText;
    public final String secondText;
    public final String thirdText;

    public BottomSheetComposables(Modifier modifier, String firstText, String secondText, String thirdText, int changed, int defaults, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            // In every branch the Integer second argument is only unboxed and then dropped; a
            // non-Integer value fails the cast before anything is drawn.
            case 0:
                ((Integer) obj2).intValue();
                IpvaComponents.IpvaReceiptItem(this.modifier, this.firstText, this.secondText, this.thirdText, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                break;
            case 1:
                ((Integer) obj2).intValue();
                BookingItemsKt.BookingDateRange(this.modifier, this.firstText, this.secondText, this.thirdText, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                break;
            default:
                ((Integer) obj2).intValue();
                BookingUiKt.BookingCheckoutItem(this.modifier, this.firstText, this.secondText, this.thirdText, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                break;
        }
        return Unit.INSTANCE;
    }
}
