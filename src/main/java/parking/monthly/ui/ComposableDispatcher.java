/*
 * Stateless Function2 that routes Compose content calls, by a numeric kind, to static composables
 * spread over the monthly-parking, credential, dashboard and migration screens. Each instance is
 * fixed to one kind at construction, so this one class can back many ComposableLambda instances;
 * ComposableSingletons, for example, builds one with kind 9. The Composer and the Integer flags
 * are forwarded unchanged to the chosen method, and its result is returned.
 */
package parking.monthly.ui;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ComposableDispatcher implements Function2 {

    /**
     * Not checked against the cases: values below 9, values 12 to 18 and anything above 28 all
     * take the default branch.
     */
    public final int kind;

    public ComposableDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj0, Object obj1) {
        switch (this.kind) {
            case 9:
                // Kind 9 is the kind that ComposableSingletons.hintTextLambda is built with.
                return ComposableSingletons.renderTextPlaceholder((Composer) obj0, (Integer) obj1);
            case 10:
                return MonthlyCancellationComposables.toolbarContent((Composer) obj0, (Integer) obj1);
            case 11:
                return MonthlyCancellationComposables.screenContent((Composer) obj0, (Integer) obj1);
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
            // The kinds nothing in this version creates are in ComposableDispatcherOtherVersion.java; any other kind
            // (29, which ParkingMonthlyComposables2 creates) draws the scaffold.
            default:
                return ParkingMonthlyComposables2.invokeScaffold((Composer) obj0, (Integer) obj1);
        }
    }
}
