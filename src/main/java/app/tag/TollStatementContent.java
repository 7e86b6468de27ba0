/*
 * Wraps the toll statement activity's screen body (variant 0) and toolbar (other variants) as
 * two-argument Compose callbacks. Each forwards the Composer and the unboxed int from the caller.
 */
package app.tag;

import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.activity.tag.ZalreLorStatementActivity;

import kotlin.jvm.functions.Function2;

public final class TollStatementContent implements Function2 {
    public final int variant;
    public final ZalreLorStatementActivity activity;

    public TollStatementContent(ZalreLorStatementActivity zalreLorStatementActivity, int i) {
        this.variant = i;
        this.activity = zalreLorStatementActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Unboxing happens before dispatch, so a null second argument fails for either variant.
        int iIntValue = ((Integer) obj2).intValue();
        switch (this.variant) {
            case 0:
                return ZalreLorStatementActivity.renderScreen(this.activity, (Composer) obj, iIntValue);
            default:
                return ZalreLorStatementActivity.renderToolbar(this.activity, (Composer) obj, iIntValue);
        }
    }
}
