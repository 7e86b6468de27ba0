/*
 * Zero-argument callback for InsuranceListActivity whose behaviour is picked by id. Id 0 returns a
 * ViewModelFactory built with the activity and code 19, and 1 passes a back press to the
 * activity's dispatcher. Any other id opens the help center for INSURER and INSURANCE.
 */
package insurance.ui;

import br.com.dormerix.zonaazul.activity.insurer.insurance.InsuranceListActivity;

import app.factory.ViewModelFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InsuranceListAction implements Function0 {
    public final int id;
    public final InsuranceListActivity activity;

    public InsuranceListAction(InsuranceListActivity insuranceListActivity, int i) {
        this.id = i;
        this.activity = insuranceListActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.id;
        Unit unit = Unit.INSTANCE;
        InsuranceListActivity insuranceListActivity = this.activity;
        switch (i) {
            case 0:
                return new ViewModelFactory(insuranceListActivity, 19);
            case 1:
                insuranceListActivity.getOnBackPressedDispatcher().c();
                return unit;
            // Every id other than 0 and 1 lands here, for example 2 or -1.
            default:
                insuranceListActivity.openHelpCenter("INSURER", "INSURANCE");
                return unit;
        }
    }
}
