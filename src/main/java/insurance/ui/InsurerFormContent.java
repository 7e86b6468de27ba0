/*
 * Three-argument composable callback for InsurerFormActivity. It receives PaddingValues, the
 * Composer and an Integer, and id picks which activity renderer draws with them. Id 0 draws the
 * insurance list, 1 the month keyboard and 2 the bonus view; anything else draws the policy
 * description.
 */
package insurance.ui;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.activity.insurer.insurance.InsurerFormActivity;

import kotlin.jvm.functions.Function3;

public final class InsurerFormContent implements Function3 {
    public final int id;
    public final InsurerFormActivity activity;

    public InsurerFormContent(InsurerFormActivity insurerFormActivity, int i) {
        this.id = i;
        this.activity = insurerFormActivity;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.id;
        PaddingValues paddingValues = (PaddingValues) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        switch (i) {
            case 0:
                return InsurerFormActivity.renderInsuranceList(this.activity, paddingValues, composer, intValue);
            case 1:
                return InsurerFormActivity.renderMonthKeyboard(this.activity, paddingValues, composer, intValue);
            case 2:
                return InsurerFormActivity.renderBonusView(this.activity, paddingValues, composer, intValue);
            // For example, id 3 and id 7 both reach renderPolicyDescription, since the default
            // takes every id above 2 and any negative one.
            default:
                return InsurerFormActivity.renderPolicyDescription(this.activity, paddingValues, composer, intValue);
        }
    }
}
