package parking.monthly.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * One lambda class standing for many content slots with no captured state; kind selects the static
 * composable to call.
 */
public final class ComposableDispatcher implements Function2 {

    public final int kind;

    public ComposableDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj0, Object obj1) {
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
            case 9:
                // Kind 9 renders the "Toque aqui para digitar..." hint text.
                return ComposableSingletons.renderTextPlaceholder((Composer) obj0, (Integer) obj1);
            case 10:
                return MonthlyCancellationComposables.primaryContent((Composer) obj0, (Integer) obj1);
            case 11:
                return MonthlyCancellationComposables.secondaryContent((Composer) obj0, (Integer) obj1);
            // Kinds 12 to 18 are the checkout toolbars, scaffolds and vehicle section; 19 to 23
            // the credential details contents.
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
            case 19:
                return CredentialDetailsComposables.paymentHistoryContent((Composer) obj0, (Integer) obj1);
            case 20:
                return CredentialDetailsComposables.termsOfUseContent((Composer) obj0, (Integer) obj1);
            case 21:
                return CredentialDetailsComposables.planToolbarFirstContent((Composer) obj0, (Integer) obj1);
            case 22:
                return CredentialDetailsComposables.planToolbarSecondContent((Composer) obj0, (Integer) obj1);
            case 23:
                return CredentialDetailsComposables.planToolbarThirdContent((Composer) obj0, (Integer) obj1);
            case 24:
                return DashboardComposables.dashboardTitleContent((Composer) obj0, (Integer) obj1);
            case 25:
                return DashboardComposables.emptyStateContent((Composer) obj0, (Integer) obj1);
            case 26:
                return MigrationSuccessComposables.migrationToolbarContent((Composer) obj0, (Integer) obj1);
            case 27:
                return MigrationSuccessComposables.migrationScaffoldContent((Composer) obj0, (Integer) obj1);
            case 28:
                return ParkingMonthlyComposables2.invokeToolbar((Composer) obj0, (Integer) obj1);
            // Every kind above 28, not just 29, falls through to the scaffold.
            default:
                return ParkingMonthlyComposables2.invokeScaffold((Composer) obj0, (Integer) obj1);
        }
    }
}
