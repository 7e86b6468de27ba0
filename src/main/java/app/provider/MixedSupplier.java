package app.provider;

import androidx.compose.runtime.internal.ComposableLambda;

import parking.monthly.ui.CredentialDetailsComposables;
import parking.monthly.ui.DashboardComposables;
import parking.monthly.ui.MigrationSuccessComposables;
import parking.monthly.ui.MonthlyCancellationComposables;
import parking.monthly.ui.ParkingMonthlyComposables2;
import parking.monthly.ui.ParkingMonthlySelectPlanComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A no-argument factory whose result depends on the selector.
 */
public final class MixedSupplier implements Function0 {
    public final int selector;
    public MixedSupplier(int sel) { selector = sel; }
    @Override
    public final Object invoke() {
        // Kept in a local so the cases that only need to finish return the same Unit instance.
        Unit unit = Unit.INSTANCE;
        // The selectors this version creates (5, 7-10 and 12: empty click actions of the monthly-parking
        // screens) only read a singleton field so that its class gets initialized.
        switch (selector) {
            case 5:
                {
                    ComposableLambda lambda = MonthlyCancellationComposables.toolbarLambda;
                    return unit;
                }
            case 7:
                {
                    ComposableLambda lambda = CredentialDetailsComposables.paymentHistoryLambda;
                    return unit;
                }
            case 8:
                {
                    ComposableLambda lambda = DashboardComposables.dashboardTitleLambda;
                    return unit;
                }
            case 9:
                {
                    ComposableLambda lambda = MigrationSuccessComposables.migrationScaffoldLambda;
                    return unit;
                }
            case 10:
                {
                    ComposableLambda lambda = ParkingMonthlyComposables2.toolbarLambda;
                    return unit;
                }
            case 12:
                {
                    ComposableLambda lambda = ParkingMonthlySelectPlanComposables.toolBarAt724;
                    return unit;
                }
        }
        // The other selectors are in MixedSupplierOtherVersion.java and MixedSupplierLibraryCode.java (kept out).
        return unit;
    }

    // The first argument is not used.
    public MixedSupplier(Object source, int sel) { selector = sel; }
}
