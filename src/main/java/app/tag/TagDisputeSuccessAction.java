/*
 * Function0 action for the dispute success screen: type 0 runs the activity's back handling, and
 * any other type opens the statement receipt screen and finishes the success screen. Both paths
 * return Unit.
 */
package app.tag;

import android.content.Intent;

import br.com.dormerix.zonaazul.activity.tag.TagDisputeSuccessActivity;
import br.com.dormerix.zonaazul.activity.tag.ZalreLorStatementReceiptActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TagDisputeSuccessAction implements Function0 {
    public final TagDisputeSuccessActivity activity;
    public final int type;

    public TagDisputeSuccessAction(TagDisputeSuccessActivity tagDisputeSuccessActivity, int i) {
        this.type = i;
        this.activity = tagDisputeSuccessActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.type) {
            case 0: {
                int i = TagDisputeSuccessActivity.DEFAULT_ID;
                this.activity.onBackPressed();
                return unit;
            }
            default: {
                int i = TagDisputeSuccessActivity.DEFAULT_ID;
                TagDisputeSuccessActivity tagDisputeSuccessActivity = this.activity;
                Intent intent = new Intent(tagDisputeSuccessActivity, ZalreLorStatementReceiptActivity.class);
                intent.addFlags(67108864);
                tagDisputeSuccessActivity.startActivity(intent);
                // finish() runs after startActivity, so the receipt screen is launched before this
                // screen is removed and back does not return here.
                tagDisputeSuccessActivity.finish();
                return unit;
            }
        }
    }
}
