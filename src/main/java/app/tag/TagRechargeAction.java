/*
 * Gathers the recharge activity's callbacks into one Function0. The kind fixed at construction
 * picks which action invoke runs on the held activity. Kinds 0 to 3 act on the activity and return
 * Unit, but kind 4 returns a new ViewModelFactory, so each instance suits only the use its kind
 * matches.
 */
package app.tag;

import android.content.Intent;

import br.com.dormerix.zonaazul.activity.tag.TagDashboardActivity;
import br.com.dormerix.zonaazul.activity.tag.TagRechargeActivity;

import app.factory.ViewModelFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TagRechargeAction implements Function0 {
    public final int kind;

    public final TagRechargeActivity activity;

    public TagRechargeAction(TagRechargeActivity tagRechargeActivity, int i) {
        this.kind = i;
        this.activity = tagRechargeActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        TagRechargeActivity tagRechargeActivity = this.activity;
        switch (i) {
            // Hides the dialog and starts the dashboard with the fixed intent flags. It then
            // applies the close transition before finishing after the transition.
            case 0:
                tagRechargeActivity.showDialog.setValue(Boolean.FALSE);
                Intent intent = new Intent(tagRechargeActivity, TagDashboardActivity.class);
                intent.setFlags(67141632);
                tagRechargeActivity.startActivity(intent);
                tagRechargeActivity.applyCloseTransition();
                tagRechargeActivity.finishAfterTransition();
                return unit;
            case 1:
                tagRechargeActivity.showDialog.setValue(Boolean.FALSE);
                return unit;
            case 2:
                int i2 = TagRechargeActivity.NO_FLAGS;
                tagRechargeActivity.getOnBackPressedDispatcher().onBackPressed();
                return unit;
            case 3:
                int i3 = TagRechargeActivity.NO_FLAGS;
                // Opens the help centre with the key TAG_TOLL, then applies the open transition.
                tagRechargeActivity.openHelpCenter("TAG_TOLL", null);
                tagRechargeActivity.applyOpenTransition();
                return unit;
            case 4:
                int i4 = TagRechargeActivity.NO_FLAGS;
                return new ViewModelFactory(tagRechargeActivity, 14);
            // Any kind outside 0 to 4 acts like kind 1 and only hides the dialog.
            default:
                tagRechargeActivity.showDialog.setValue(Boolean.FALSE);
                return unit;
        }
    }
}
