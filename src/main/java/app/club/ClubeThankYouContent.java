/*
 * Exposes the thank-you activity's composable builders as a Function2 of (Composer, Integer).
 * Index 0 renders the toolbar, and any other index renders the screen.
 */
package app.club;

import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.activity.clube.ClubeThankYouActivity;

import kotlin.jvm.functions.Function2;

public final class ClubeThankYouContent implements Function2 {
    public final int index;
    public final ClubeThankYouActivity activity;

    public ClubeThankYouContent(ClubeThankYouActivity clubeThankYouActivity, int i) {
        this.index = i;
        this.activity = clubeThankYouActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.index;
        Composer composer = (Composer) obj;
        // A non-Integer second argument fails here with a cast exception.
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return ClubeThankYouActivity.renderToolbar(this.activity, composer, intValue);
            default:
                return ClubeThankYouActivity.renderScreen(this.activity, composer, intValue);
        }
    }
}
