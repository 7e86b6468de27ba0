/*
 * Returns InsurerDashboardActivity's ViewModelStore when id is 0 and the activity's default
 * ViewModel creation extras for every other id, so one Function0 class serves both lookups.
 */
package insurance.ui;

import br.com.dormerix.zonaazul.activity.insurer.insurance.InsurerDashboardActivity;

import kotlin.jvm.functions.Function0;

public final class InsurerDashboardStoreProvider implements Function0 {
    public final int id;
    public final InsurerDashboardActivity activity;

    public InsurerDashboardStoreProvider(InsurerDashboardActivity insurerDashboardActivity, int i) {
        this.id = i;
        this.activity = insurerDashboardActivity;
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
