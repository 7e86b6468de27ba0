/*
 * Function0 actions for the tag request screen, chosen by type: 0 returns a new view model
 * factory, 1 goes back through the back-pressed dispatcher, 2 opens the TAG_TOLL help center and
 * slides it in, and any other value logs confirm_personal_data and then calls the activity's
 * handleBackPress. Only type 0 returns something other than Unit.
 */
package app.tag;

import br.com.dormerix.zonaazul.activity.tag.TagRequestActivity;

import app.analytics.AnalyticsTracker;
import app.factory.ViewModelFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TagRequestAction implements Function0 {
    public final TagRequestActivity activity;
    public final int type;

    public TagRequestAction(TagRequestActivity tagRequestActivity, int i) {
        this.type = i;
        this.activity = tagRequestActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.type) {
            case 0: {
                int i = TagRequestActivity.DEFAULT_INT;
                return new ViewModelFactory(this.activity, 17);
            }
            case 1: {
                int i = TagRequestActivity.DEFAULT_INT;
                this.activity.getOnBackPressedDispatcher().onBackPressed();
                return unit;
            }
            case 2: {
                int i = TagRequestActivity.DEFAULT_INT;
                this.activity.openHelpCenter("TAG_TOLL", null);
                this.activity.animateSlideFromRight();
                return unit;
            }
            default: {
                int i = TagRequestActivity.DEFAULT_INT;
                // The event is logged before handleBackPress, so it is recorded even if that call
                // leaves the screen.
                AnalyticsTracker.getInstance(this.activity).logSimpleEvent("confirm_personal_data");
                this.activity.handleBackPress();
                return unit;
            }
        }
    }
}
