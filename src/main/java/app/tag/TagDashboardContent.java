/*
 * Adapts the tag dashboard's toolbar (variant 0) and scaffold body (other variants) into
 * two-argument Compose callbacks. Each passes the captured activity and state along with the
 * Composer and int the caller supplies.
 */
package app.tag;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import br.com.dormerix.zonaazul.activity.tag.TagDashboardActivity;

import kotlin.jvm.functions.Function2;

public final class TagDashboardContent implements Function2 {
    public final int variant;
    public final TagDashboardActivity activity;
    public final State state;

    public TagDashboardContent(TagDashboardActivity tagDashboardActivity, State state, int i) {
        this.variant = i;
        this.activity = tagDashboardActivity;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is unboxed before the switch, so it must be a non-null Integer for
        // both variants.
        int iIntValue = ((Integer) obj2).intValue();
        switch (this.variant) {
            case 0:
                return TagDashboardActivity.renderToolBar(this.activity, this.state, (Composer) obj, iIntValue);
            default:
                return TagDashboardActivity.renderScaffoldContent(this.activity, this.state, (Composer) obj, iIntValue);
        }
    }
}
