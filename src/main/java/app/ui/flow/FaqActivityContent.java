/*
 * Wraps one of two FAQ-activity content bodies as a Function2 over a Composer and changed flags,
 * dispatching on kind to the screen or the toolbar content.
 */
package app.ui.flow;

import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.activity.parking.onstreet.automatic.CydeZaFaqActivity;

import kotlin.jvm.functions.Function2;

public final class FaqActivityContent implements Function2 {
    // Selects which of the merged lambda bodies runs.
    public final int kind;
    public final CydeZaFaqActivity activity;

    public FaqActivityContent(CydeZaFaqActivity cydeZaFaqActivity, int i) {
        this.kind = i;
        this.activity = cydeZaFaqActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Arguments are cast once before the switch; kind 0 picks the screen body and every other
        // value picks the toolbar body.
        int i = this.kind;
        Composer composer = (Composer) obj;
        int iIntValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return CydeZaFaqActivity.screenContent(this.activity, composer, iIntValue);
            default:
                return CydeZaFaqActivity.toolbarContent(this.activity, composer, iIntValue);
        }
    }
}
