/*
 * Puts three callbacks for the release activity behind one Function0, chosen by the kind fixed at
 * construction. Only kind 0 returns something other than Unit.
 */
package app.tag;

import br.com.dormerix.zonaazul.activity.tag.TagReleaseActivity;

import app.factory.ViewModelFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TagReleaseAction implements Function0 {
    public final int kind;

    public final TagReleaseActivity activity;

    public TagReleaseAction(TagReleaseActivity tagReleaseActivity, int i) {
        this.kind = i;
        this.activity = tagReleaseActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        TagReleaseActivity tagReleaseActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = TagReleaseActivity.NO_FLAGS;
                // Each call builds a fresh ViewModelFactory for this activity with the argument
                // 15.
                return new ViewModelFactory(tagReleaseActivity, 15);
            case 1:
                int i3 = TagReleaseActivity.NO_FLAGS;
                // Delegates to the back-pressed dispatcher, so registered back callbacks run
                // before the default back behaviour.
                tagReleaseActivity.getOnBackPressedDispatcher().onBackPressed();
                return unit;
            // Every kind other than 0 and 1 lands here.
            default:
                int i4 = TagReleaseActivity.NO_FLAGS;
                tagReleaseActivity.openHelpCenter("TAG_TOLL", null);
                tagReleaseActivity.applyOpenTransition();
                return unit;
        }
    }
}
