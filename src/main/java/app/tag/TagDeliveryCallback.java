/*
 * Function0 callback for the delivery-status activity whose action depends on the int type: 0
 * builds a view model factory, 1 triggers back navigation, and any other value opens the TAG_TOLL
 * help center and slides it in. Only type 0 returns something other than Unit.
 */
package app.tag;

import br.com.dormerix.zonaazul.activity.tag.TagDeliveryStatusActivity;

import app.factory.ViewModelFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TagDeliveryCallback implements Function0 {
    public final TagDeliveryStatusActivity activity;
    public final int type;

    public TagDeliveryCallback(TagDeliveryStatusActivity tagDeliveryStatusActivity, int i) {
        this.type = i;
        this.activity = tagDeliveryStatusActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        TagDeliveryStatusActivity tagDeliveryStatusActivity = this.activity;
        switch (this.type) {
            case 0: {
                return new ViewModelFactory(tagDeliveryStatusActivity, 12);
            }
            case 1: {
                // Going through the back-pressed dispatcher lets any registered back callbacks run
                // before the default finish.
                tagDeliveryStatusActivity.getOnBackPressedDispatcher().onBackPressed();
                return unit;
            }
            default: {
                tagDeliveryStatusActivity.openHelpCenter("TAG_TOLL", null);
                tagDeliveryStatusActivity.animateSlideFromRight();
                return unit;
            }
        }
    }
}
