/*
 * Adapts three static bodies of MaintenanceFaqActivity to the two-argument function type, so one
 * class can serve as the lambda for each of them. The index fixed at construction picks the body,
 * and invoke forwards the activity, the Composer and the unboxed integer argument to it.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.activity.maintenance.MaintenanceFaqActivity;

import kotlin.jvm.functions.Function2;

public final class ComposeLambda implements Function2 {
    public final int index;
    public final MaintenanceFaqActivity activity; // The activity instance

    public ComposeLambda(MaintenanceFaqActivity maintenanceFaqActivity, int i) {
        this.index = i;
        this.activity = maintenanceFaqActivity;
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // index selects which composable body of the activity is run
        switch (this.index) {
            case 0:
                return MaintenanceFaqActivity.toolbarContent(this.activity, composer, intValue);
            case 1:
                return MaintenanceFaqActivity.themeContent(this.activity, composer, intValue);
            // Any index other than 0 or 1 falls through to scaffoldContent.
            default:
                return MaintenanceFaqActivity.scaffoldContent(this.activity, composer, intValue);
        }
    }
}
