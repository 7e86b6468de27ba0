/*
 * Wraps one of two status-detail activity content bodies as a Function2 over a Composer and
 * changed flags, with kind choosing the screen or the toolbar body.
 */
package app.ui.flow;

import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.activity.parking.onstreet.automatic.CydeZaStatusDetailActivity;

import kotlin.jvm.functions.Function2;

public final class StatusDetailActivityContent implements Function2 {
    // Selects which of the merged lambda bodies runs.
    public final int kind;
    public final CydeZaStatusDetailActivity activity;

    public StatusDetailActivityContent(CydeZaStatusDetailActivity cydeZaStatusDetailActivity, int i) {
        this.kind = i;
        this.activity = cydeZaStatusDetailActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        // A null second argument throws here on unboxing, before any content runs; kind 0 then
        // selects the screen body and all other kinds select the toolbar.
        int iIntValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return CydeZaStatusDetailActivity.screenContent(this.activity, composer, iIntValue);
            default:
                return CydeZaStatusDetailActivity.toolbarContent(this.activity, composer, iIntValue);
        }
    }
}
