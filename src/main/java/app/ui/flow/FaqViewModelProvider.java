/*
 * Supplies, on each call, either the FAQ activity's ViewModelStore or its default creation extras
 * as a no-argument function.
 */
package app.ui.flow;

import br.com.dormerix.zonaazul.activity.parking.onstreet.automatic.CydeZaFaqActivity;

import kotlin.jvm.functions.Function0;

public final class FaqViewModelProvider implements Function0 {
    // Selects which of the merged lambda bodies runs.
    public final int kind;
    public final CydeZaFaqActivity activity;

    public FaqViewModelProvider(CydeZaFaqActivity cydeZaFaqActivity, int i) {
        this.kind = i;
        this.activity = cydeZaFaqActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Reads from the activity at invoke time, not at construction; kind 0 gives the store and
        // any other kind gives the extras.
        switch (this.kind) {
            case 0:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
