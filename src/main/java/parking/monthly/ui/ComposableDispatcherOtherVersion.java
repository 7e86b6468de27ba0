// Kinds of parking.monthly.ui.ComposableDispatcher that nothing in this version creates (composable slots of other
// files' compiled Compose code); the monthly-parking singletons create 9-11 and 19-29.
// Moved here; the file stays out of the build.
package parking.monthly.ui;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/**
 * Maps a kind number to one composable content function. kind is a plain mutable int that defaults
 * to 0, so an instance whose kind is never assigned renders the day-one billing content.
 */
final class ComposableDispatcherOtherVersion {
    int kind;

    /**
     * Both arguments are cast before the target is called, so anything other than a Composer and
     * an Integer fails with ClassCastException. The target's return value is passed back
     * unchanged.
     */
    Object invoke(Object obj0, Object obj1) {
        // Kind numbers are tied to the places that construct this class, such as kind 9 in
        // ComposableSingletons, so renumbering a case changes what those places render.
        switch (this.kind) {
            case 0:
                // Kinds 0 to 8 cover the monthly billing contents: day one, day five, plan value,
                // discount, additional fee, total, highlighted, remaining days and plan billing.
                return ParkingMonthlyBillingSingletons.dayOneContent((Composer) obj0, (Integer) obj1);
            case 1:
                return ParkingMonthlyBillingSingletons.dayFiveContent((Composer) obj0, (Integer) obj1);
            case 2:
                return ParkingMonthlyBillingSingletons.planValueContent((Composer) obj0, (Integer) obj1);
            case 3:
                return ParkingMonthlyBillingSingletons.discountContent((Composer) obj0, (Integer) obj1);
            case 4:
                return ParkingMonthlyBillingSingletons.additionalFeeContent((Composer) obj0, (Integer) obj1);
            case 5:
                return ParkingMonthlyBillingSingletons.totalContent((Composer) obj0, (Integer) obj1);
            case 6:
                return ParkingMonthlyBillingSingletons.highlightedBillingContent((Composer) obj0, (Integer) obj1);
            case 7:
                return ParkingMonthlyBillingSingletons.remainingDaysBillingContent((Composer) obj0, (Integer) obj1);
            case 8:
                return ParkingMonthlyBillingSingletons.planBillingContent((Composer) obj0, (Integer) obj1);
            // Kinds 12 to 18 go to ParkingMonthlyCheckoutComposables. Kinds 9 to 11 have no case,
            // so they fall through to the exception below.
            case 12:
                return ParkingMonthlyCheckoutComposables.scaffoldWithCardContent((Composer) obj0, (Integer) obj1);
            case 13:
                return ParkingMonthlyCheckoutComposables.helpToolbarContent((Composer) obj0, (Integer) obj1);
            case 14:
                return ParkingMonthlyCheckoutComposables.scaffoldWithPaymentContent((Composer) obj0, (Integer) obj1);
            case 15:
                return ParkingMonthlyCheckoutComposables.titleToolbarContent((Composer) obj0, (Integer) obj1);
            case 16:
                return ParkingMonthlyCheckoutComposables.scaffoldWithTitleContent((Composer) obj0, (Integer) obj1);
            case 17:
                return ParkingMonthlyCheckoutComposables.plainToolbarContent((Composer) obj0, (Integer) obj1);
            case 18:
                return ParkingMonthlyCheckoutComposables.vehiclesSectionContent((Composer) obj0, (Integer) obj1);
        }
        // This is reached for 9 to 11, for 19 and above and for negative kinds; the message names
        // the kind, so kind 10 gives "Unexpected kind 10".
        throw new IllegalStateException("Unexpected kind " + this.kind);
    }
}
