/*
 * Composable content callback for InsuranceListActivity. It unpacks the Composer and the Integer
 * passed to it, then renders the toolbar when id is 0 and the scaffold for any other id.
 */
package insurance.ui;

import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.activity.insurer.insurance.InsuranceListActivity;

import kotlin.jvm.functions.Function2;

public final class InsuranceListContent implements Function2 {
    public final int id;
    public final InsuranceListActivity activity;

    public InsuranceListContent(InsuranceListActivity insuranceListActivity, int i) {
        this.id = i;
        this.activity = insuranceListActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.id;
        Composer composer = (Composer) obj;
        // The second argument must be an Integer; a null or another type fails on the cast or
        // unboxing.
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return InsuranceListActivity.renderToolBar(this.activity, composer, intValue);
            default:
                return InsuranceListActivity.renderScaffold(this.activity, composer, intValue);
        }
    }
}
