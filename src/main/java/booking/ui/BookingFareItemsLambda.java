/*
 * Item content for an indexed lazy list of booking fares. For index i it reads the fare, keys a
 * movable group by the fare's id, remembers a selection callback built from both click handlers
 * and the fare, draws the availability card, and adds a spacer after every item but the last.
 */
package booking.ui;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import app.booking.ui.BookingUiKt;

import app.compose.util.ComposeHelpers;

import cydeza.ui.SelectionCallback;

import br.com.dormerix.zonaazul.model.booking.BookingFare;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class BookingFareItemsLambda implements Function4 {
    public final Function1 onFareClick;
    public final Function1 onFareSelected;
    /**
     * Only its size is read, to decide which item is last; the fares themselves come from fares.
     */
    public final List allFares;
    public final List fares;

    public BookingFareItemsLambda(List list, Function1 function1, Function1 function12, List list2) {
        this.fares = list;
        this.onFareClick = function1;
        this.onFareSelected = function12;
        this.allFares = list2;
    }

    @Composable
    public final void invoke(LazyItemScope lazyItemScope, int i, Composer composer, int i2) {
        int $dirty;
        LazyItemScope itemsIndexed = lazyItemScope;
        Composer composer2 = composer;
        $dirty = i2;
        // The composer is asked about changes only when the caller left these bits at zero; for
        // example, i2 = 128 with neither argument changed gives $dirty = 146, so (147 & $dirty) !=
        // 146 is false and shouldExecute may skip the body.
        if ((i2 & 6) == 0) {
            $dirty |= composer2.changed(itemsIndexed) ? 4 : 2;
        }
        if ((i2 & 48) == 0) {
            $dirty |= composer2.changed(i) ? 32 : 16;
        }
        if (composer2.shouldExecute((147 & $dirty) != 146, 1 & $dirty)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2039820996, $dirty, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)");
            }
            BookingFare fare = (BookingFare) this.fares.get(i);
            composer2.startReplaceGroup(-1629724571);
            // The id is remembered per fare and recomputed only when the fare changes; it is later
            // cast to Long, so getId must yield a Long.
            boolean invalid = composer2.changed(fare);
            Object it = composer.rememberedValue();
            if (invalid || it == Composer.Companion.getEmpty()) {
                it = fare.getId();
                composer2.updateRememberedValue(it);
            }
            composer2.startMovableGroup(-1715137979, (Long) it);
            Function1 function1 = this.onFareClick;
            boolean invalid2 = composer2.changed(function1) | composer2.changedInstance(fare);
            Function1 function12 = this.onFareSelected;
            boolean invalid3 = invalid2 | composer2.changed(function12);
            Object it2 = composer.rememberedValue();
            // The callback is rebuilt only when either handler or the fare instance changes, so
            // recompositions with the same inputs hand the card the same callback object.
            if (invalid3 || it2 == Composer.Companion.getEmpty()) {
                it2 = new SelectionCallback(function1, fare, 4, function12);
                composer2.updateRememberedValue(it2);
            }
            BookingUiKt.BookingCardAvailabilityNew(fare, (Function1) it2, composer, 0, 0);
            // The spacer call with 20 runs for indexes below allFares.size() - 1; with three
            // fares, items 0 and 1 get a spacer and item 2 does not.
            if (i < this.allFares.size() - 1) {
                composer2.startReplaceGroup(-1715122718);
                ComposeHelpers.addSpacerEndGroup(20, 6, composer, Modifier.Companion);
            } else {
                // Starting and at once ending an empty group keeps a group at this position in
                // both branches.
                composer2.startReplaceGroup(-1674295287);
                composer.endReplaceGroup();
            }
            // Groups close in reverse order of opening: first the movable fare group, then the
            // replace group started before the id lookup.
            composer.endMovableGroup();
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer2.skipToGroupEnd();
        }
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        invoke((LazyItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }
}
