/*
 * Provides three zero-argument actions for the tag replace screen, chosen by variant. They build a
 * ViewModelFactory for the activity, go back through the activity's back-press dispatcher, or
 * record the how-it-works screen view and open the help center. Only the first returns something
 * other than Unit.
 */
package app.tag;

import app.analytics.AnalyticsTracker;
import app.factory.ViewModelFactory;

import br.com.dormerix.zonaazul.activity.tag.TagReplaceActivity;
import br.com.jalravo.ftz.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TagReplaceAction implements Function0 {
    public final int variant;
    public final TagReplaceActivity activity;

    public TagReplaceAction(TagReplaceActivity tagReplaceActivity, int i) {
        this.variant = i;
        this.activity = tagReplaceActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                int i = TagReplaceActivity.DEFAULT_VALUE;
                // A new factory is created on every invoke, with 16 as its second argument.
                return new ViewModelFactory(this.activity, 16);
            case 1:
                int i2 = TagReplaceActivity.DEFAULT_VALUE;
                this.activity.getOnBackPressedDispatcher().onBackPressed();
                return Unit.INSTANCE;
            default:
                int i3 = TagReplaceActivity.DEFAULT_VALUE;
                AnalyticsTracker.trackScreen(null, R.string.screen_toll_tag_how_it_works, this.activity);
                this.activity.openHelpCenter("TAG_TOLL", "TAG");
                return Unit.INSTANCE;
        }
    }
}
