/*
 * Puts the confirmation activity's three callbacks behind one Function0, chosen by the kind fixed
 * at construction. Kind 0 returns a new ViewModelFactory, kind 1 goes back, and any other kind
 * opens help.
 */
package app.tag;

import br.com.dormerix.zonaazul.activity.tag.TagRequestConfirmationActivity;

import app.factory.ViewModelFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TagRequestConfirmationAction implements Function0 {
    public final int kind;

    public final TagRequestConfirmationActivity activity;

    public TagRequestConfirmationAction(TagRequestConfirmationActivity tagRequestConfirmationActivity, int i) {
        this.kind = i;
        this.activity = tagRequestConfirmationActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        TagRequestConfirmationActivity tagRequestConfirmationActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = TagRequestConfirmationActivity.NO_FLAGS;
                // A new factory with the fixed argument 18 is built on each call; nothing is
                // cached here.
                return new ViewModelFactory(tagRequestConfirmationActivity, 18);
            case 1:
                int i3 = TagRequestConfirmationActivity.NO_FLAGS;
                tagRequestConfirmationActivity.getOnBackPressedDispatcher().onBackPressed();
                return unit;
            // Opens the help centre with the key TAG_TOLL and then applies the open transition, in
            // that order.
            default:
                int i4 = TagRequestConfirmationActivity.NO_FLAGS;
                tagRequestConfirmationActivity.openHelpCenter("TAG_TOLL", null);
                tagRequestConfirmationActivity.applyOpenTransition();
                return unit;
        }
    }
}
