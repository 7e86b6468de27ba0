/*
 * Zero-argument callback for InsurerDashboardActivity selected by id. Id 0 passes a back press to
 * the activity's dispatcher, and 1 opens the help center for INSURER and INSURANCE. Any other id
 * returns a ViewModelFactory built with the activity and code 20.
 */
package insurance.ui;

import br.com.dormerix.zonaazul.activity.insurer.insurance.InsurerDashboardActivity;

import app.factory.ViewModelFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InsurerDashboardAction implements Function0 {
    public final int id;
    public final InsurerDashboardActivity activity;

    public InsurerDashboardAction(InsurerDashboardActivity insurerDashboardActivity, int i) {
        this.id = i;
        this.activity = insurerDashboardActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.id;
        Unit unit = Unit.INSTANCE;
        InsurerDashboardActivity insurerDashboardActivity = this.activity;
        switch (i) {
            case 0:
                insurerDashboardActivity.getOnBackPressedDispatcher().c();
                return unit;
            case 1:
                insurerDashboardActivity.openHelpCenter("INSURER", "INSURANCE");
                return unit;
            // Unlike InsuranceListAction, the factory is the fallback here, so an unexpected id
            // yields a factory rather than a navigation action.
            default:
                return new ViewModelFactory(insurerDashboardActivity, 20);
        }
    }
}
