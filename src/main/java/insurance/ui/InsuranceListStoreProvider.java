/*
 * Gives InsuranceListActivity's ViewModelStore for id 0 and its default ViewModel creation extras
 * for any other id, letting one class supply both values through Function0.
 */
package insurance.ui;

import br.com.dormerix.zonaazul.activity.insurer.insurance.InsuranceListActivity;

import kotlin.jvm.functions.Function0;

public final class InsuranceListStoreProvider implements Function0 {
    public final int id;
    public final InsuranceListActivity activity;

    public InsuranceListStoreProvider(InsuranceListActivity insuranceListActivity, int i) {
        this.id = i;
        this.activity = insuranceListActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
