/*
 * Holds the two actions of the thank-you screen. Index 0 delegates to the back-press dispatcher.
 * Any other index runs prepareExit, finishes the activity and then applies the exit animation.
 */
package app.club;

import br.com.dormerix.zonaazul.activity.clube.ClubeThankYouActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClubeThankYouAction implements Function0 {
    public final int index;
    public final ClubeThankYouActivity activity;

    public ClubeThankYouAction(ClubeThankYouActivity clubeThankYouActivity, int i) {
        this.index = i;
        this.activity = clubeThankYouActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.index;
        Unit unit = Unit.INSTANCE;
        ClubeThankYouActivity clubeThankYouActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = ClubeThankYouActivity.initialFlag;
                clubeThankYouActivity.getOnBackPressedDispatcher().onBackPressed();
                return unit;
            default:
                int i3 = ClubeThankYouActivity.initialFlag;
                // prepareExit runs before finish, and the exit animation is applied after finish
                // has been requested.
                clubeThankYouActivity.prepareExit();
                clubeThankYouActivity.finish();
                clubeThankYouActivity.applyExitAnimation();
                return unit;
        }
    }
}
