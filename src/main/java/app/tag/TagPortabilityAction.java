/*
 * Builds a zero-argument callback whose action on one TagPortabilityActivity is picked by the kind
 * code fixed at construction. Kind 0 returns a new ViewModelFactory built with the activity and
 * code 13. Kind 1 sends a back press through the activity's dispatcher. Any other kind opens the
 * help center for "TAG_TOLL".
 */
package app.tag;

import app.factory.ViewModelFactory;
import br.com.dormerix.zonaazul.activity.tag.TagPortabilityActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TagPortabilityAction implements Function0 {
    public final int kind;
    public final TagPortabilityActivity activity;

    public TagPortabilityAction(TagPortabilityActivity tagPortabilityActivity, int kind) {
        this.kind = kind;
        this.activity = tagPortabilityActivity;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        TagPortabilityActivity tagPortabilityActivity = this.activity;
        // Kind 1 and the default branch return Unit, so only kind 0 hands a real value back to the
        // caller.
        switch (kind) {
            case 0: {
                return new ViewModelFactory(tagPortabilityActivity, 13);
            }
            case 1: {
                tagPortabilityActivity.getOnBackPressedDispatcher().onBackPressed();
                return unit;
            }
            // Every kind other than 0 or 1 lands here, so kind 2 and kind -1 both open the help
            // center and then play the slide-from-right animation.
            default: {
                tagPortabilityActivity.openHelpCenter("TAG_TOLL", null);
                tagPortabilityActivity.animateSlideFromRight();
                return unit;
            }
        }
    }
}
