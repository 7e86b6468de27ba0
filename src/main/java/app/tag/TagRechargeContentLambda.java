/*
 * Adapts a (Composer, Integer) content lambda to one of four static content builders on the
 * recharge activity: scaffold, toolbar, confirmation or dialog card. Each builder receives the
 * captured activity.
 */
package app.tag;

import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.activity.tag.TagRechargeActivity;

import kotlin.jvm.functions.Function2;

public final class TagRechargeContentLambda implements Function2 {
    // which of the merged lambdas this instance runs
    public final int kind;
    public final TagRechargeActivity activity;

    public TagRechargeContentLambda(TagRechargeActivity tagRechargeActivity, int i) {
        this.kind = i;
        this.activity = tagRechargeActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        TagRechargeActivity tagRechargeActivity = this.activity;
        // The casts fail at runtime unless the first argument is a Composer and the second a boxed
        // Integer.
        int intValue = ((Integer) obj2).intValue();
        Composer composer = (Composer) obj;
        switch (i) {
            case 0:
                return TagRechargeActivity.scaffoldContent(tagRechargeActivity, composer, intValue);
            case 1:
                return TagRechargeActivity.toolBarContent(tagRechargeActivity, composer, intValue);
            case 2:
                return TagRechargeActivity.confirmationContent(tagRechargeActivity, composer, intValue);
            // Every kind other than 0, 1 or 2, including out-of-range values, yields the dialog
            // card content.
            default:
                return TagRechargeActivity.dialogCardContent(tagRechargeActivity, composer, intValue);
        }
    }
}
