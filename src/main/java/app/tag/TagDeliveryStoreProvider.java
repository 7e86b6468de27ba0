/*
 * Supplies the activity's ViewModelStore for type 0 and its default CreationExtras for any other
 * type, as a Function0 read when a view model is built.
 */
package app.tag;

import br.com.dormerix.zonaazul.activity.tag.TagDeliveryStatusActivity;

import kotlin.jvm.functions.Function0;

public final class TagDeliveryStoreProvider implements Function0 {
    public final TagDeliveryStatusActivity activity;
    public final int type;

    public TagDeliveryStoreProvider(TagDeliveryStatusActivity tagDeliveryStatusActivity, int i) {
        this.type = i;
        this.activity = tagDeliveryStatusActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return this.activity.getViewModelStore();
            // Every type besides 0, not only 1, returns the creation extras.
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
