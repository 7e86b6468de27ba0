/*
 * Renders one row of an indexed lazy list of availability items. The object-typed invoke unboxes
 * its arguments, calls the typed invoke and returns Unit. The typed invoke looks up the item by
 * index, draws it as a clickable summary card sized against the parent width, and for rows below
 * $lastIndex makes one more call in a separate group, while the last row gets an empty group
 * instead. The click action is remembered per item and rebuilt only when the item or the click
 * callback changes.
 */
package booking.ui;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import app.booking.ui.BookingItemsKt;
import app.ui.modifier.ModifierExtensionKt;

import br.com.dormerix.zonaazul.model.booking.BookingAvailabilityItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class BookingItemListWithSpacing implements Function4 {
    public final List<? extends BookingAvailabilityItem> $items;
    /**
     * Rows whose index is below this value take the extra branch: with a three-item list and a
     * value of 2, rows 0 and 1 do and row 2 does not.
     */
    public final int $lastIndex;
    public final Modifier $modifier;
    public final Function1 $onItemClick;

    public BookingItemListWithSpacing(List<? extends BookingAvailabilityItem> list, Modifier modifier, Function1 function1, int i) {
        this.$items = list;
        this.$modifier = modifier;
        this.$onItemClick = function1;
        this.$lastIndex = i;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        invoke((LazyItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    public final void invoke(LazyItemScope itemsIndexed, int i, Composer composer, int i2) {
        // The scope's change bits are filled in only when the caller left them unset: 4 for
        // changed, 2 for unchanged.
        if ((i2 & 6) == 0) {
            i2 |= composer.changed(itemsIndexed) ? 4 : 2;
        }
        if ((i2 & 48) == 0) {
            i2 |= composer.changed(i) ? 32 : 16;
        }
        // With a mask of 146, (146 & 147) is 146, so the first argument is false and the row may
        // be skipped; a mask without the unchanged bits 2 and 16, or with the low bit 1, makes it
        // true and the body runs.
        if (composer.shouldExecute((i2 & 147) != 146, i2 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2039820996, i2, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)");
            }
            // List.get throws IndexOutOfBoundsException for an index outside $items.
            BookingAvailabilityItem bookingAvailabilityItem = this.$items.get(i);
            composer.startReplaceGroup(2016380023);
            // Keying the movable group by the item lets the row's remembered state follow its item
            // when the list order changes.
            composer.startMovableGroup(-766239476, bookingAvailabilityItem);
            // fillParentMaxWidth with 0.9f sizes the card to 90% of the lazy list's width, on top
            // of the caller's modifier.
            Modifier modifierFillParentMaxWidth = itemsIndexed.fillParentMaxWidth(this.$modifier, 0.9f);
            // The non-short-circuit | evaluates both change checks, so the composer compares both
            // values on every pass.
            boolean zChanged = composer.changed(this.$onItemClick) | composer.changedInstance(bookingAvailabilityItem);
            Function1 function1 = this.$onItemClick;
            Object objRememberedValue = composer.rememberedValue();
            // The action is built on first composition, when the slot is empty, and again only
            // when the callback or the item changed.
            if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new BookingItemAction(function1, bookingAvailabilityItem, 2);
                composer.updateRememberedValue(objRememberedValue);
            }
            BookingItemsKt.BookingFeatureSummaryItem(ModifierExtensionKt.clickableScaled(modifierFillParentMaxWidth, 0.98f, (Function0) objRememberedValue), bookingAvailabilityItem, true, composer, 384, 0);
            // spacing only between items, not after the last one
            if (i < this.$lastIndex) {
                // Distinct group keys keep the two branch shapes apart when a row's index moves to
                // or from the last position.
                composer.startReplaceGroup(-766214156);
                androidx.compose.foundation.text.a1_2.D(20, 6, composer, Modifier.Companion);
            } else {
                composer.startReplaceGroup(1999237270);
                composer.endReplaceGroup();
            }
            // Groups close in reverse order of opening: the movable group first, then the outer
            // replace group.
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
