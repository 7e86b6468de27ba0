/*
 * Renders one row of an indexed lazy list of availability items. The object-typed invoke unboxes
 * its arguments, calls the typed invoke and returns Unit. The typed invoke draws the item at the
 * given index as a clickable summary card followed by a fixed 20 dp spacer after every row, the
 * last included. The click action is remembered in the composition and rebuilt only when the item
 * or the callback changes.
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
import app.ui.modifier.ModifierExtensionKt;

import br.com.dormerix.zonaazul.model.booking.BookingAvailabilityItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class BookingItemsRenderer implements Function4 {
    public final List<? extends BookingAvailabilityItem> $items;
    public final Function1 $onItemClick;

    public BookingItemsRenderer(List<? extends BookingAvailabilityItem> list, Function1 function1) {
        this.$items = list;
        this.$onItemClick = function1;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        invoke((LazyItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    public final void invoke(LazyItemScope itemsIndexed, int i, Composer composer, int i2) {
        // The scope's change bits are filled in only when the caller passed them as unknown: 4 for
        // changed, 2 for unchanged.
        if ((i2 & 6) == 0) {
            i2 |= composer.changed(itemsIndexed) ? 4 : 2;
        }
        if ((i2 & 48) == 0) {
            // The index uses the next pair of bits: 32 for changed, 16 for unchanged.
            i2 |= composer.changed(i) ? 32 : 16;
        }
        // With the index changed, the mask holds 32 instead of 16, for example 162, and 162 & 147
        // = 130, which is not 146, so the body runs; only when bits 2 and 16 are set and the low
        // bit is clear can the row be skipped.
        if (composer.shouldExecute((i2 & 147) != 146, i2 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2039820996, i2, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)");
            }
            // List.get throws IndexOutOfBoundsException for an index outside $items.
            BookingAvailabilityItem bookingAvailabilityItem = this.$items.get(i);
            composer.startReplaceGroup(212256959);
            // Keyed by the item, so remembered state follows the item if rows move.
            composer.startMovableGroup(1530867652, bookingAvailabilityItem);
            Modifier.Companion companion = Modifier.Companion;
            boolean zChanged = composer.changedInstance(bookingAvailabilityItem) | composer.changed(this.$onItemClick);
            Function1 function1 = this.$onItemClick;
            Object objRememberedValue = composer.rememberedValue();
            if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                // Rebuilt only on first composition or when the item or the callback changed; this
                // form takes the item first and the callback second.
                objRememberedValue = new BookingItemAction(bookingAvailabilityItem, function1);
                composer.updateRememberedValue(objRememberedValue);
            }
            // Starts from the bare Modifier, so no caller modifier or parent-width fill is applied
            // to the card.
            BookingItemsKt.BookingFeatureSummaryItem(ModifierExtensionKt.clickableScaled(companion, 0.98f, (Function0) objRememberedValue), bookingAvailabilityItem, false, composer, 0, 4);
            // The spacer comes after every row, including the last, so the list ends with 20 dp of
            // space.
            SpacerKt.Spacer(SizeKt.height_3ABfNKs(companion, Dp.constructor_impl(20)), composer, 6);
            composer.endMovableGroup();
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        // Nothing changed, so the row's previous output is kept.
        composer.skipToGroupEnd();
    }
}
