/*
 * Returns the status-detail activity's ViewModelStore or its default creation extras on each
 * invoke, so callers can fetch either one lazily from the same activity.
 */
package app.ui.flow;

import br.com.dormerix.zonaazul.activity.parking.onstreet.automatic.CydeZaStatusDetailActivity;

import kotlin.jvm.functions.Function0;

public final class StatusDetailViewModelProvider implements Function0 {
    // Selects which of the merged lambda bodies runs.
    public final int kind;
    public final CydeZaStatusDetailActivity activity;

    public StatusDetailViewModelProvider(CydeZaStatusDetailActivity cydeZaStatusDetailActivity, int i) {
        this.kind = i;
        this.activity = cydeZaStatusDetailActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 yields the store; every other kind, negative ones included, yields the extras.
        switch (this.kind) {
            case 0:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
