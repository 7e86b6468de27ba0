/*
 * Draws one row of a lazy list of bookings. The list calls it with its item scope, a row index,
 * the Compose composer and change flags. It takes the Booked at that index and draws a
 * UserBookingItem, then a 20 dp gap below it. The click callback goes straight through. The action
 * callback is wrapped in a MultiActionHandler tied to that booking, and the handler is remembered
 * across recompositions until the callback or the booking changes.
 */
package booking.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import app.booking.ui.BookingItemsKt;
import app.debits.ui.MultiActionHandler;

import br.com.dormerix.zonaazul.model.booking.Booked;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class BookedItemContent implements Function4 {
    public final List $bookings;
    public final Function1 $onItemClick;
    public final Function2 $onItemAction;

    /**
     * The arguments come in the order list, action callback, click callback, which is not the
     * order the fields are declared in, so callers must follow this order.
     */
    public BookedItemContent(List list, Function2 function2, Function1 function1) {
        this.$bookings = list;
        this.$onItemClick = function1;
        this.$onItemAction = function2;
    }

    @Override // kotlin.jvm.functions.Function4
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // The generic Function4 entry unboxes the index and the flags and forwards to the typed
        // overload, always returning Unit.
        invoke((LazyItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    public final void invoke(LazyItemScope items, int index, Composer composer, int changed) {
        Object value;
        // Records whether items changed: 4 if it changed, 2 if it is the same, unless the caller
        // already set one of these bits.
        if ((changed & 6) == 0) {
            changed |= composer.changed(items) ? 4 : 2;
        }
        // The same for index, with 32 meaning changed and 16 meaning the same.
        if ((changed & 48) == 0) {
            changed |= composer.changed(index) ? 32 : 16;
        }
        // The body is skipped only when the masked flags equal exactly 146, meaning both items and
        // index are flagged the same and the force bit 1 is clear. For example 148 (items changed)
        // gives 144 and runs the body.
        if (composer.shouldExecute((changed & 147) != 146, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2039820996, changed, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)");
            }
            // index must lie within $bookings, or List.get throws IndexOutOfBoundsException.
            Booked booked = (Booked) this.$bookings.get(index);
            composer.startReplaceGroup(-26863390);
            Modifier.Companion modifier = Modifier.Companion;
            final Function2 function2 = this.$onItemAction;
            // The callback is compared with changed and the booking by instance, so a new Booked
            // object rebuilds the handler even if its contents are equal.
            boolean invalid = composer.changed(function2) | composer.changedInstance(booked);
            value = composer.rememberedValue();
            // On first composition the slot holds Empty, so a handler is always created then.
            if (invalid || value == Composer.Companion.getEmpty()) {
                value = new MultiActionHandler(5, function2, booked);
                composer.updateRememberedValue(value);
            }
            final Function1 function1 = this.$onItemClick;
            BookingItemsKt.UserBookingItem(modifier, booked, function1, (Function1) value, composer, 6, 0);
            SpacerKt.Spacer(SizeKt.height_3ABfNKs(modifier, Dp.constructor_impl(20)), composer, 6);
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Reuses the row's earlier output without running the body.
            composer.skipToGroupEnd();
        }
    }
}
