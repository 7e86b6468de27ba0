/*
 * Supplies the dashboard activity's ViewModelStore for index 0 and its default ViewModel creation
 * extras for any other index, as lazy Function0 providers.
 */
package app.club;

import br.com.dormerix.zonaazul.activity.clube.ClubeDashboardActivity;

import kotlin.jvm.functions.Function0;

public final class ClubeDashboardStoreProvider implements Function0 {
    public final int index;
    public final ClubeDashboardActivity activity;

    public ClubeDashboardStoreProvider(ClubeDashboardActivity clubeDashboardActivity, int i) {
        this.index = i;
        this.activity = clubeDashboardActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // The value is looked up on each invoke rather than stored.
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
