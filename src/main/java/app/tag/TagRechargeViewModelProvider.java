/*
 * Supplies, as a Function0, either the recharge activity's ViewModelStore for kind 0 or its
 * default ViewModel creation extras for any other kind. Both are read from the activity on each
 * invoke, not at construction.
 */
package app.tag;

import br.com.dormerix.zonaazul.activity.tag.TagRechargeActivity;

import kotlin.jvm.functions.Function0;

public final class TagRechargeViewModelProvider implements Function0 {
    public final int kind;

    public final TagRechargeActivity activity;

    public TagRechargeViewModelProvider(TagRechargeActivity tagRechargeActivity, int i) {
        this.kind = i;
        this.activity = tagRechargeActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        TagRechargeActivity tagRechargeActivity = this.activity;
        switch (i) {
            case 0:
                return tagRechargeActivity.getViewModelStore();
            default:
                return tagRechargeActivity.getDefaultViewModelCreationExtras();
        }
    }
}
