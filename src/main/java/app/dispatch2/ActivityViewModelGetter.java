/*
 * Hands out one of the parking statement activity's view-model lookups, chosen by kind: 0 returns
 * its default ViewModelProvider factory, 1 its ViewModelStore, and any other value its default
 * creation extras. Each call reads the activity afresh; nothing is cached.
 */
package app.dispatch2;

import br.com.dormerix.zonaazul.activity.parking.access.ParkingAccessStatementActivity;

import kotlin.jvm.functions.Function0;

public final class ActivityViewModelGetter implements Function0 {

    public final int kind;
    public final ParkingAccessStatementActivity activity;

    public ActivityViewModelGetter(ParkingAccessStatementActivity parkingAccessStatementActivity, int kind) {
        this.kind = kind;
        this.activity = parkingAccessStatementActivity;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        ParkingAccessStatementActivity activity = this.activity;
        switch (kind) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
