/*
 * Returns InsurerSavedActivity's ViewModelStore for id 0 and its default ViewModel creation extras
 * for any other id, letting one Function0 class supply both values.
 */
package insurance.ui;

import br.com.dormerix.zonaazul.activity.insurer.insurance.InsurerSavedActivity;

import kotlin.jvm.functions.Function0;

public final class InsurerSavedStoreProvider implements Function0 {
    public final int id;
    public final InsurerSavedActivity activity;

    public InsurerSavedStoreProvider(InsurerSavedActivity insurerSavedActivity, int i) {
        this.id = i;
        this.activity = insurerSavedActivity;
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
