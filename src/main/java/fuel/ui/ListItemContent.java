/*
 * Routes one captured list into one of fourteen item-content functions, spread across fueling,
 * plan, FAQ, insurer, tag, booking, shimmer, magazine and maintenance screens. kind selects the
 * function. invoke hands the receiver, Composer and boxed changed flags, together with the list,
 * to the chosen function and returns its result directly.
 */
package fuel.ui;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import app.insurer.InsurerQuoteResultDetailKt;
import app.tag.ui.TagUiKt;
import app.faq.ConsortiumFaqUi;
import app.mibelio.MibeLioFaqUiKt;
import booking.ui.BookingAvailabilityKt;
import booking.ui.BookingAvailabilityDetailKt;
import app.booking.ui.BookingUiKt;
import app.ui.modifier.ModifierExtensionKt;
import magazine.MagazineArticleActivityKt;
import faq.maintenance.ui.MaintenanceFaqScreenKt;
import cydeza.ui.CydeZaUi;

import kotlin.jvm.functions.Function3;

public final class ListItemContent implements Function3 {
    // Selects which of the merged lambda bodies runs.
    public final int kind;
    /**
     * Shared by every branch and passed along by reference; nothing here reads it.
     */
    public final List list;

    public ListItemContent(List list, int i) {
        this.kind = i;
        this.list = list;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Kinds 0 to 12 map to their own cases and any other value goes to the maintenance FAQ
        // builder; for example, kind 7 renders the tag missing-item list.
        switch (this.kind) {
            case 0:
                return FuelingUiKt.homeListItem(this.list, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                // Kinds 1 and 10 take a ColumnScope receiver rather than a LazyItemScope, so
                // callers must pass the matching scope or the cast fails.
                return CydeZaUi.planHighlightsColumn(this.list, (ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 2:
                return CydeZaUi.faqItems(this.list, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 3:
                return CydeZaUi.planHighlights(this.list, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 4:
                return InsurerQuoteResultDetailKt.lazyBulletList(this.list, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 5:
                return ConsortiumFaqUi.faqListItem(this.list, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 6:
                return MibeLioFaqUiKt.faqListSection(this.list, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 7:
                return TagUiKt.missingItemList(this.list, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 8:
                return BookingAvailabilityKt.importantList(this.list, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 9:
                return BookingAvailabilityDetailKt.highlightsItem(this.list, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 10:
                return BookingUiKt.invokeCardInformation(this.list, (ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 11:
                // Kind 11 treats the first argument as a Modifier, not a scope, and returns
                // whatever shimmerEffect yields.
                return ModifierExtensionKt.shimmerEffect(this.list, (Modifier) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 12:
                return MagazineArticleActivityKt.tableItem(this.list, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                // Reached by 13 and by any value outside 0 to 12, negatives included.
                return MaintenanceFaqScreenKt.buildFaqListItem(this.list, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
