/*
 * Composable content slot for the magazine home screen that calls back into the activity. Kind 0
 * draws the toolbar and any other kind the scaffold, each given the Composer and the unboxed
 * changed flags.
 */
package magazine;

import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.activity.magazine.MagazineHomeActivity;

import kotlin.jvm.functions.Function2;

public final class MagazineHomeContent implements Function2 {
    public final int kind;
    public final br.com.dormerix.zonaazul.activity.magazine.MagazineHomeActivity activity;

    public MagazineHomeContent(br.com.dormerix.zonaazul.activity.magazine.MagazineHomeActivity magazineHomeActivity, int kind) {
        this.kind = kind;
        this.activity = magazineHomeActivity;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int i = this.kind;
        Composer composer = (Composer) p1;
        // The second argument must be an Integer; any other boxed number type fails this cast.
        int intValue = ((Integer) p2).intValue();
        switch (i) {
            case 0:
                return MagazineHomeActivity.renderToolbar(this.activity, composer, intValue);
            default:
                return MagazineHomeActivity.renderScaffold(this.activity, composer, intValue);
        }
    }
}
