/*
 * Returns InsurerFormActivity's ViewModelStore for id 0 and its default ViewModel creation extras
 * for any other id, letting one Function0 class supply both values.
 */
package insurance.ui;

import br.com.dormerix.zonaazul.activity.insurer.insurance.InsurerFormActivity;

import kotlin.jvm.functions.Function0;

public final class InsurerFormStoreProvider implements Function0 {
    public final int id;
    public final InsurerFormActivity activity;

    public InsurerFormStoreProvider(InsurerFormActivity insurerFormActivity, int i) {
        this.id = i;
        this.activity = insurerFormActivity;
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
