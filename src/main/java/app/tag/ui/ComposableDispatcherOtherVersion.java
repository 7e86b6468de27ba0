package app.tag.ui;
// Kept out of the build: the kinds of app.tag.ui.ComposableDispatcher that no file of this version creates (17, 18, 28
// and 29 are created, by booking.ui's singletons; 17 and 18 only as toolbar callbacks, so kind 17's titleContent, which
// BookingAvailabilityComposables doesn't have, is here too). They call compose singletons as static Java methods that stand nowhere
// in this version (TagFormComposables/TagUiComposables hold them as Kotlin lambdas, FabClickAction.fabButton,
// BookingDashboardComposablesKt, BookingComposableLambdas, ...). Moved here unchanged (see out-tagfuel.md).

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

import booking.ui.BookingAvailabilityComposables;
import booking.ui.BookingCheckoutComposables;
import booking.ui.BookingComposableLambdas;
import booking.ui.BookingComposableSingletons;
import booking.ui.BookingDashboardComposablesKt;
import booking.ui.BookingDateComposables2;
import booking.ui.ComposableSingletons;

/**
 * Shared Function3 body for many composable lambdas, chosen by a fixed variant so one class serves
 * every slot. The first argument's type depends on the variant: RowScope, LazyItemScope or
 * PaddingValues.
 */
public final class ComposableDispatcherOtherVersion implements Function3 {
    // Selects which composable body this instance runs.
    public final int variant;

    /**
     * The variant is fixed for the instance's lifetime; callers must pair it with the matching
     * receiver type, or the cast in invoke throws ClassCastException.
     */
    public ComposableDispatcherOtherVersion(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Arguments are the receiver, the Composer and the boxed changed-flags Integer, in that
        // order for every branch.
        switch (this.variant) {
            case 17:
                return BookingAvailabilityComposables.titleContent((LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 0:
                // Variants 0, 2, 8, 9, 11 and 13 expect a RowScope receiver; passing a
                // LazyItemScope here fails at the cast.
                return TagFormComposables.addVehicleLink((RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 1:
                return TagFormComposables.selectAddressText((LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 2:
                return TagFormComposables.addAddressLink((RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 3:
                return TagFormComposables.addressInfoText((LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 4:
                return TagFormComposables.spacerItem((LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 5:
                return TagFormComposables.promoImage((LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 6:
                return FabClickAction.fabButton((LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 7:
                return FabClickAction.fabLabel((LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 8:
                return TagUiComposables.activateTagText((RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 9:
                return TagUiComposables.howItWorksText((RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 10:
                return TagUiComposables.replacementAlert((LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 11:
                return TagUiComposables.learnMoreRow((RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 12:
                return TagUiComposables.requestedImage((LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 13:
                return TagUiComposables.notNowText((RowScope) obj, (Composer) obj2, (Integer) obj3);
            case 14:
                return TagUiComposables.reasonQuestion((LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 15:
                return TagUiComposables.spacer((LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 16:
                return TagUiComposables.portabilityImage((LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 19:
                return BookingDashboardComposablesKt.renderHeader((LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 20:
                return BookingDashboardComposablesKt.renderVideoTutorial((LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 21:
                return BookingDashboardComposablesKt.renderAdvantages((LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 22:
                // Variants 22, 24, 25 and 27 take PaddingValues, typically a scaffold's inner
                // padding, rather than a scope.
                return BookingDashboardComposablesKt.renderScreen((PaddingValues) obj, (Composer) obj2, (Integer) obj3);
            case 23:
                return BookingDateComposables2.offersRow((LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 24:
                return BookingDateComposables2.content((PaddingValues) obj, (Composer) obj2, (Integer) obj3);
            case 25:
                return BookingComposableLambdas.bookingContent((PaddingValues) obj, (Composer) obj2, (Integer) obj3);
            case 26:
                return BookingComposableSingletons.insetsSpacer((LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 27:
                return BookingComposableSingletons.featureContent((PaddingValues) obj, (Composer) obj2, (Integer) obj3);
        }
        return new ComposableDispatcher(this.variant).invoke(obj, obj2, obj3);
    }
}
