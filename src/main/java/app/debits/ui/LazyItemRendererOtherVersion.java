/*
 * Routes one lazy-list item to a composable body chosen by a fixed integer. An instance captures
 * that integer and a MutableState when it is built. Each call to invoke unpacks the item scope,
 * Composer and flags int from its untyped arguments, passes the state and those three values to
 * the single function the integer selects, and returns whatever that function returns. The integer
 * never changes, so one instance always renders the same body, while the state it forwards can
 * change between calls.
 */
package app.debits.ui;
// Kept out of the build: the kinds of LazyItemRenderer that no file of this version creates (2, 14, 16, 21 and 25 are
// created; 19 only by the kept-out TagCheckoutCallback), spacer items of screens of another version (DebitsUIKt, LicensingUi,
// TagFormUiKt, BookingCheckoutScreens, ... have no such members here). Moved here unchanged (see out-tagfuel.md).

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import br.com.dormerix.zonaazul.activity.tag.TagCheckoutActivity;

import app.dispatch2.ParkingAccessCheckoutKt;

import app.compose.ui.FaqUIKt;

import app.insurer.InsuranceQuoteUi;
import app.insurer.InsurerQuoteResultDetailKt;

import app.navigation.AssistanceScreenKt;

import app.faq.ConsortiumFaqUi;

import app.mibelio.MibeLioFaqUiKt;

import app.listeners2.ElectricRechargingPointsDetailScreen;
import app.listeners2.ReferralCodeComposables;

import app.tag.ui.TagFormUiKt;
import app.tag.ui.TagUiKt;

import booking.ui.BookingAvailabilityDetailKt;
import booking.ui.BookingCheckoutScreens;

import app.insurer.views.InsurerQuotationViewsKt;

import fuel.ui.FuelingUiKt;

import cydeza.ui.CydeZaSheetUiKt;
import cydeza.ui.CydeZaUi;

import parking.monthly.ui.ParkingMonthlyComposables;
import parking.monthly.ui.ParkingMonthlySelectCarKt;

import kotlin.jvm.functions.Function3;

// Lazy-list item lambda shared by several screens; the index picks which item body is rendered.
public final class LazyItemRendererOtherVersion implements Function3 {
    /**
     * Selects the item body in invoke. Values 0 to 28 map to their own cases, and any other value,
     * including negatives, falls through to the insurer quotation spacer.
     */
    public final int index;
    /**
     * Shared state handed unchanged to whichever item body the index selects. The same instance is
     * read on every invocation, so the item tracks later changes to it.
     */
    public final MutableState state;

    /**
     * State comes first and the index second, the reverse of the field order; because the two
     * types differ, swapped arguments fail to compile rather than mixing up silently.
     */
    public LazyItemRendererOtherVersion(MutableState state, int i) {
        this.index = i;
        this.state = state;
    }

    /**
     * Called by the lazy list with the item scope, the current Composer and the changed-flags int.
     * The casts throw ClassCastException if the caller passes other types, and unboxing a null
     * third argument throws NullPointerException.
     */
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        int i = this.index;
        MutableState state = this.state;
        LazyItemScope scope = (LazyItemScope) p1;
        Composer composer = (Composer) p2;
        // The changed-flags bitmask is forwarded as received, so each body makes its own skip
        // decisions from the caller's flags.
        int intValue = ((Integer) p3).intValue();
        // Each case forwards the same four values in the same order. Adding a body means adding a
        // case with a new index, because reusing an existing number would silently replace that
        // screen's item.
        switch (i) {
            // No case exists for 2, 14, 16, 21 or 25, so those indices reach the default branch
            // exactly as 29 or -1 would.
            case 0:
                return DebitsUIKt.vehicleSpacerItem(state, scope, composer, intValue);
            case 1:
                return LicensingUi.balanceSpacerItem(state, scope, composer, intValue);
            case 3:
                return ParkingMonthlyComposables.StateWidthSpacer(state, scope, composer, intValue);
            case 4:
                return ParkingMonthlySelectCarKt.renderSpacerItem(state, scope, composer, intValue);
            case 5:
                return FuelingUiKt.codeStateItem(state, scope, composer, intValue);
            case 6:
                // Neighbouring indices can share a class: 5 and 6 both call FuelingUiKt, each
                // through a different function.
                return FuelingUiKt.homeStatusItem(state, scope, composer, intValue);
            case 7:
                return CydeZaSheetUiKt.sizeSpacer(state, scope, composer, intValue);
            case 8:
                // Indices 8, 9 and 10 all call CydeZaUi, so the index, not the class, decides
                // which body appears.
                return CydeZaUi.vehiclesSpacer(state, scope, composer, intValue);
            case 9:
                return CydeZaUi.faqSpacer(state, scope, composer, intValue);
            case 10:
                return CydeZaUi.planSpacer(state, scope, composer, intValue);
            case 11:
                return InsuranceQuoteUi.spacerItem(state, scope, composer, intValue);
            case 12:
                return InsurerQuoteResultDetailKt.lazySpacerByWidth(state, scope, composer, intValue);
            case 13:
                return AssistanceScreenKt.bottomSpacer(state, scope, composer, intValue);
            case 15:
                // This body is called by class name on an activity class, so no activity instance
                // takes part in the call.
                return TagCheckoutActivity.checkoutListItem(state, scope, composer, intValue);
            case 17:
                return FaqUIKt.faqSpacerItem(state, scope, composer, intValue);
            case 18:
                return ElectricRechargingPointsDetailScreen.buildMeasuredSpacer(state, scope, composer, intValue);
            case 19:
                return ReferralCodeComposables.renderReferralCodeItem(state, scope, composer, intValue);
            case 20:
                return TagFormUiKt.selectPromoSpacer(state, scope, composer, intValue);
            case 22:
                return TagUiKt.replaceReasonItem(state, scope, composer, intValue);
            // Indices 22, 23, 24 and 26 all dispatch to TagUiKt, while 25, which sits between
            // them, falls to the default.
            case 23:
                return TagUiKt.deliveryStatusStateItem(state, scope, composer, intValue);
            case 24:
                return TagUiKt.requestedStateItem(state, scope, composer, intValue);
            case 26:
                return TagUiKt.releaseStateItem(state, scope, composer, intValue);
            case 27:
                return BookingAvailabilityDetailKt.spacerItem(state, scope, composer, intValue);
            case 28:
                return BookingCheckoutScreens.navigationBarSpacerItem(state, scope, composer, intValue);
            // The default branch catches every index not listed above, not just one value. A
            // mistyped index renders the insurer quotation spacer instead of failing.
            default:
                // Whatever arrives here, whether a skipped number or an out-of-range value, passes
                // the same four arguments, so the quotation spacer receives the state that was
                // meant for another body.
                return InsurerQuotationViewsKt.quotationSpacerItem(state, scope, composer, intValue);
        }
    }
}
