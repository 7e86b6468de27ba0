/*
 * Function3 adapter for padded slots of the tag request screen: invoke takes PaddingValues,
 * Composer and changed flags, unboxes the flags and forwards all three to one of four static
 * helpers on the activity, returning its result. Types 0, 1 and 2 pick the register form, vehicle
 * selection and address screen; any other value picks the recharge options.
 */
package app.tag;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.activity.tag.TagRequestActivity;

import kotlin.jvm.functions.Function3;

public final class TagRequestContent implements Function3 {
    public final TagRequestActivity activity;
    public final int type;

    public TagRequestContent(TagRequestActivity tagRequestActivity, int i) {
        this.type = i;
        this.activity = tagRequestActivity;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object composer, Object changed) {
        int intValue = ((Integer) changed).intValue();
        switch (this.type) {
            case 0:
                return TagRequestActivity.renderRegisterForm(this.activity, (PaddingValues) obj, (Composer) composer, intValue);
            case 1:
                return TagRequestActivity.renderVehicleSelection(this.activity, (PaddingValues) obj, (Composer) composer, intValue);
            case 2:
                return TagRequestActivity.renderAddressTagScreen(this.activity, (PaddingValues) obj, (Composer) composer, intValue);
            // Type 3 and any value outside 0 to 2 render the recharge options.
            default:
                return TagRequestActivity.renderRechargeOptions(this.activity, (PaddingValues) obj, (Composer) composer, intValue);
        }
    }
}
