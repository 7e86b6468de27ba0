/*
 * Acts as a zero-argument function giving the tag dashboard activity's ViewModelStore for variant
 * 0, or its default ViewModel creation extras for any other variant. The activity is read only at
 * invocation.
 */
package app.tag;

import br.com.dormerix.zonaazul.activity.tag.TagDashboardActivity;

import kotlin.jvm.functions.Function0;

public final class DashboardViewModelProvider implements Function0 {
    public final int variant;
    public final TagDashboardActivity activity;

    public DashboardViewModelProvider(TagDashboardActivity tagDashboardActivity, int i) {
        this.variant = i;
        this.activity = tagDashboardActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
