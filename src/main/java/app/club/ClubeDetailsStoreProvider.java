/*
 * Lazily yields the details activity's ViewModelStore for index 0 and its default creation extras
 * otherwise, reading them fresh on each invoke.
 */
package app.club;

import br.com.dormerix.zonaazul.activity.clube.ClubeDetailsActivity;

import kotlin.jvm.functions.Function0;

public final class ClubeDetailsStoreProvider implements Function0 {
    public final int index;
    public final ClubeDetailsActivity activity;

    public ClubeDetailsStoreProvider(ClubeDetailsActivity clubeDetailsActivity, int i) {
        this.index = i;
        this.activity = clubeDetailsActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
