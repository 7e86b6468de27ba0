/*
 * Supplies, by kind, one of the three pieces a ViewModel lookup needs from the home activity: its
 * default factory (0), its ViewModelStore (1) or its default creation extras (any other value).
 */
package magazine;

import kotlin.jvm.functions.Function0;

public final class MagazineHomeViewModelProvider implements Function0 {
    public final int kind;
    public final br.com.dormerix.zonaazul.activity.magazine.MagazineHomeActivity activity;

    public MagazineHomeViewModelProvider(br.com.dormerix.zonaazul.activity.magazine.MagazineHomeActivity magazineHomeActivity, int kind) {
        this.kind = kind;
        this.activity = magazineHomeActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
