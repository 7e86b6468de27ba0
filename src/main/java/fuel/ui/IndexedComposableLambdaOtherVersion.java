/*
 * Adapts one numbered selector to a three-argument function, so a single class can stand in for
 * many composable item bodies. The selector fixed at construction decides, on every invoke, which
 * static composable receives the arguments. The first argument is cast to the receiver that body
 * expects (RowScope, LazyItemScope, PaddingValues or a List), the second to a Composer and the
 * third to an Integer. Whatever the body returns is handed back unchanged. Selectors 12 to 15 have
 * no case of their own and fall to the default like any other unmatched number.
 */
package fuel.ui;
// Kept out of the build: kinds 0-11, 16-29 of IndexedComposableLambda (26-29: the tag dispute compose singletons, kept
// out with TagDisputeSingletons/TagDisputeSuccessComposables, the only files that create them), compose singletons of fueling, insurer card and
// regularize screens of another version (FuelingListItems, InsurerCardMoreInfoSingletons, InsurerCardListComposables,
// InsurerCardDetailComposables, RegularizeComposables stand nowhere in this version). No file of this version creates these
// kinds (12-15 are created; 4-11 name CydeZa/help-centre composables that are private or take other parameters in
// this version). Moved here unchanged (see out-tagfuel.md).

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import cydeza.ui.CydeZaComposables;
import cydeza.ui.CydeZaSheetComposables;
import app.help.ui.HelpCenterComposableSingletons;
import app.insurer.DirectDebitComposables;
import app.insurer.PortoCardComposables;
import app.insurer.InsurerCardDetailComposables;
import app.insurer.InsurerCardListComposables;
import app.insurer.InsurerCardMoreInfoSingletons;
import app.regularize.RegularizeComposables;
import app.tag.TagDisputeSingletons;
import app.tag.TagDisputeSuccessComposables;

import java.util.List;

import kotlin.jvm.functions.Function3;

/**
 * Selector-driven Function3 that forwards to one of several composable item bodies. The selector
 * must match the receiver type the caller passes as p1.
 */
public final class IndexedComposableLambdaOtherVersion implements Function3 {

    /**
     * The field is final, so the chosen body stays the same for the object's whole life.
     */
    public final int selector;

    /**
     * There is no range check here: any int is accepted, and a number without its own case only
     * shows its effect when invoke falls through to the default branch.
     */
    public IndexedComposableLambdaOtherVersion(final int selector) {
        this.selector = selector;
    }

    /**
     * Because Function3 is used raw, the compiler checks none of the argument types. Each case
     * does its own casts, so a wrong argument fails only at call time and in the caller's frame.
     */
    @Override
    public Object invoke(final Object p1, final Object p2, final Object p3) {
        // p1's cast depends on the case: RowScope, LazyItemScope, PaddingValues, or List for case
        // 11. A mismatched receiver throws ClassCastException. p3 must be an Integer.
        switch (selector) {
            // Cases 0 and 2 take a RowScope and cases 1 and 3 take a LazyItemScope; all four go to
            // FuelingListItems.
            case 0:
                return FuelingListItems.howItWorksRow((RowScope) p1, (Composer) p2, (Integer) p3);
            case 1:
                return FuelingListItems.pumpCodeItem((LazyItemScope) p1, (Composer) p2, (Integer) p3);
            case 2:
                return FuelingListItems.howItWorksRowAlt((RowScope) p1, (Composer) p2, (Integer) p3);
            case 3:
                return FuelingListItems.shellLogoItem((LazyItemScope) p1, (Composer) p2, (Integer) p3);
            case 4:
                // Cases 4 to 6 go to CydeZaSheetComposables and cases 7 to 10 to
                // CydeZaComposables, mixing RowScope and LazyItemScope receivers.
                return CydeZaSheetComposables.selectCardTitle((LazyItemScope) p1, (Composer) p2, (Integer) p3);
            case 5:
                return CydeZaSheetComposables.addCardRow((RowScope) p1, (Composer) p2, (Integer) p3);
            case 6:
                return CydeZaSheetComposables.confirmationImage((LazyItemScope) p1, (Composer) p2, (Integer) p3);
            case 7:
                return CydeZaComposables.bottomInsetSpacer((LazyItemScope) p1, (Composer) p2, (Integer) p3);
            case 8:
                return CydeZaComposables.selectVehiclesText((LazyItemScope) p1, (Composer) p2, (Integer) p3);
            case 9:
                return CydeZaComposables.addAnotherVehicle((RowScope) p1, (Composer) p2, (Integer) p3);
            case 10:
                return CydeZaComposables.planDetailImage((LazyItemScope) p1, (Composer) p2, (Integer) p3);
            case 11:
                return HelpCenterComposableSingletons.renderCategoryList((List) p1, (Composer) p2, (Integer) p3);
            case 16:
                // Cases 16 to 18 go to InsurerCardMoreInfoSingletons and cases 19 to 22 to
                // InsurerCardListComposables. In each group the last case, 18 or 22, takes
                // PaddingValues instead of a LazyItemScope.
                return InsurerCardMoreInfoSingletons.textItemContent((LazyItemScope) p1, (Composer) p2, (Integer) p3);
            case 17:
                return InsurerCardMoreInfoSingletons.spacerItemContent((LazyItemScope) p1, (Composer) p2, (Integer) p3);
            case 18:
                return InsurerCardMoreInfoSingletons.moreInfoContent((PaddingValues) p1, (Composer) p2, (Integer) p3);
            case 19:
                return InsurerCardListComposables.headerItem((LazyItemScope) p1, (Composer) p2, (Integer) p3);
            case 20:
                return InsurerCardListComposables.textItem((LazyItemScope) p1, (Composer) p2, (Integer) p3);
            case 21:
                return InsurerCardListComposables.footerItem((LazyItemScope) p1, (Composer) p2, (Integer) p3);
            case 22:
                return InsurerCardListComposables.contentItem((PaddingValues) p1, (Composer) p2, (Integer) p3);
            case 23:
                return InsurerCardDetailComposables.detailItem((LazyItemScope) p1, (Composer) p2, (Integer) p3);
            case 24:
                // Cases 24 and 25 both take a LazyItemScope.
                return RegularizeComposables.regularizeItem((LazyItemScope) p1, (Composer) p2, (Integer) p3);
            case 25:
                return RegularizeComposables.regularizeFooter((LazyItemScope) p1, (Composer) p2, (Integer) p3);
            case 26:
                // From here to the default every body takes a RowScope. Cases 27 and 28 and the
                // default all go to TagDisputeSingletons.
                return TagDisputeSuccessComposables.closeButtonContent((RowScope) p1, (Composer) p2, (Integer) p3);
            case 27:
                return TagDisputeSingletons.deleteLabel((RowScope) p1, (Composer) p2, (Integer) p3);
            case 28:
                return TagDisputeSingletons.viewLabel((RowScope) p1, (Composer) p2, (Integer) p3);
            // Any selector outside 0–28, negative ones included, lands here and shows
            // attachReceiptText.
            // Any selector outside 0–28, negative ones included, lands here and shows
            // attachReceiptText.
            default:
                // Example: new IndexedComposableLambdaOtherVersion(13).invoke(row, composer, 0)
                // reaches this line because 12 to 15 have no case, so it runs attachReceiptText,
                // and p1 must then be a RowScope.
                return TagDisputeSingletons.attachReceiptText((RowScope) p1, (Composer) p2, (Integer) p3);
        }
    }

}
