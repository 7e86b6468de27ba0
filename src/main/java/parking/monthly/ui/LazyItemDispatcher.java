/*
 * Binds one text value to one of thirty item renderers and exposes it as a Function3 that receives
 * a scope receiver, a Composer and an int flag. classId is set once at construction and selects
 * the renderer. Ids 0 to 28 each have their own case, and every other value, negative ones
 * included, renders TagUiKt.requestedTitleItem. Each case passes text first and then the three
 * invoke arguments unchanged, so the renderer alone decides how the string is shown.
 */
package parking.monthly.ui;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import cydeza.ui.CydeZaSheetUiKt;
import cydeza.ui.CydeZaUi;
import app.navigation.AssistanceScreenKt;
import app.compose.ui.BottomSheetComposeKt;
import app.compose.ui.DevelopmentCompose;
import fuel.ui.FuelingUiKt;
import app.insurer.InsurerQuoteDirectDebitKt;
import app.insurer.InsurerQuoteResultDetailKt;
import app.listeners2.ElectricRechargingPointsDetailScreen;
import app.tag.ui.TagFormUiKt;
import app.tag.ui.TagUiKt;

import br.com.dormerix.zonaazul.activity.tag.TagCheckoutActivity;

import kotlin.jvm.functions.Function3;

public final class LazyItemDispatcher implements Function3 {
    /**
     * Selects the renderer; an instance with id 21 must be invoked with a RowScope receiver, and
     * every other id with a LazyItemScope.
     */
    public final int classId;
    /**
     * Forwarded as the first argument of every renderer; no null or empty check is done before the
     * call.
     */
    public final String text;

    public LazyItemDispatcher(String str, int i) {
        this.classId = i;
        this.text = str;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The scope and Composer are cast inside each case, so a receiver of the wrong type throws
        // ClassCastException only when that case runs; the third argument must be a Number and is
        // unboxed with intValue.
        switch (this.classId) {
            case 0:
                // Cases 0 and 1 differ only in the callee, the title versus the subtitle item of
                // ParkingMonthlyCancellationKt, so the same text can be used with either id.
                return ParkingMonthlyCancellationKt.renderTitleItem(this.text, (LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
            case 1:
                return ParkingMonthlyCancellationKt.renderSubtitleItem(this.text, (LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
            case 2:
                return FuelingUiKt.receiptStringItem(this.text, (LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
            case 3:
                // Ids 3 to 5 go to CydeZaSheetUiKt and ids 6 to 8 go to CydeZaUi, with the same
                // argument order as every other case.
                return CydeZaSheetUiKt.headingText(this.text, (LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
            case 4:
                return CydeZaSheetUiKt.bodyText(this.text, (LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
            case 5:
                return CydeZaSheetUiKt.captionText(this.text, (LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
            case 6:
                return CydeZaUi.faqSubtitle(this.text, (LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
            case 7:
                return CydeZaUi.planTitle(this.text, (LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
            case 8:
                return CydeZaUi.planDescription(this.text, (LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
            case 9:
                // Ids 9 to 15 cover the insurer renderers; ids 10 to 15 all target
                // InsurerQuoteResultDetailKt.
                return InsurerQuoteDirectDebitKt.directDebitLabelItem(this.text, (LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
            case 10:
                return InsurerQuoteResultDetailKt.lazyHeaderText(this.text, (LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
            case 11:
                return InsurerQuoteResultDetailKt.lazyBoldTitle(this.text, (LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
            case 12:
                return InsurerQuoteResultDetailKt.lazyTextBlock(this.text, (LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
            case 13:
                return InsurerQuoteResultDetailKt.lazyTitleTag(this.text, (LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
            case 14:
                return InsurerQuoteResultDetailKt.lazyColoredChip(this.text, (LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
            case 15:
                return InsurerQuoteResultDetailKt.lazyChipLabel(this.text, (LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
            case 16:
                return AssistanceScreenKt.sectionTitle(this.text, (LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
            case 17:
                return AssistanceScreenKt.footnoteText(this.text, (LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
            case 18:
                return TagCheckoutActivity.renderTextItem(this.text, (LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
            case 19:
                return BottomSheetComposeKt.optionsItemContent(this.text, (LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
            case 20:
                return BottomSheetComposeKt.genericItemContent(this.text, (LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
            case 21:
                // Unlike every other case, id 21 casts the receiver to RowScope, so it fits a row
                // content slot rather than a lazy list item.
                return DevelopmentCompose.newFormButtonLabel(this.text, (RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
            case 22:
                // Ids 22 to 24 target ElectricRechargingPointsDetailScreen, and ids 25 to 29
                // target the tag form and tag renderers.
                return ElectricRechargingPointsDetailScreen.buildTitleItem(this.text, (LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
            case 23:
                return ElectricRechargingPointsDetailScreen.buildSubtitleItem(this.text, (LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
            case 24:
                return ElectricRechargingPointsDetailScreen.buildSecondaryTextItem(this.text, (LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
            case 25:
                return TagFormUiKt.selectPromoTitle(this.text, (LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
            case 26:
                return TagFormUiKt.selectPromoSubtitle(this.text, (LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
            case 27:
                return TagUiKt.deliveryLabelItem(this.text, (LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
            case 28:
                return TagUiKt.deliveryTextItem(this.text, (LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
            default:
                // Reached for id 29 and for any id outside 0 to 28, so a mistyped id renders a
                // requested-title item instead of failing.
                return TagUiKt.requestedTitleItem(this.text, (LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        }
    }
}
