/*
 * Packs four two-argument Compose content lambdas into one Function2, with first, second and flag
 * holding the captured values. Each constructor fixes kind and how the captures are laid out.
 * invoke casts the captures back to the types its branch expects, then passes on the Composer and
 * the boxed changed-flags Integer it receives.
 */
package app.ui.flow;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import br.com.dormerix.zonaazul.activity.parking.onstreet.automatic.CydeZaFaqActivity;
import br.com.dormerix.zonaazul.activity.parking.onstreet.automatic.CydeZaStatusDetailActivity;
import br.com.dormerix.zonaazul.activity.tag.TagCheckoutActivity;

import kotlin.jvm.functions.Function2;

import app.listeners2.BaseActivity;
import dashboard.DashboardContent;

public final class ComposeLambda implements Function2 {
    // Selects which of the merged lambda bodies runs.
    public final int kind;
    /**
     * Holds the activity for kinds 0 to 2, or the first MutableState for kind 3; its runtime type
     * must match the cast in the branch that kind selects.
     */
    public final Object first;
    public final boolean flag;
    /**
     * Holds the State for kinds 0 and 1, the String for kind 2, and the second MutableState for
     * kind 3.
     */
    public final Object second;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Kinds 0 to 2 each have their own case; kind 3 and any other value reach the dashboard
        // branch. A null second argument throws when it is unboxed.
        switch (this.kind) {
            case 0:
                return CydeZaFaqActivity.scaffoldContent((CydeZaFaqActivity) this.first, (State) this.second, this.flag, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return CydeZaStatusDetailActivity.scaffoldContent((CydeZaStatusDetailActivity) this.first, (State) this.second, this.flag, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return TagCheckoutActivity.checkoutContent((TagCheckoutActivity) this.first, this.flag, (String) this.second, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return DashboardContent.fabContent(this.flag, (MutableState) this.first, (MutableState) this.second, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    public ComposeLambda(boolean z, MutableState mutableState, MutableState mutableState2) {
        this.kind = 3;
        this.flag = z;
        this.first = mutableState;
        this.second = mutableState2;
    }

    public ComposeLambda(TagCheckoutActivity tagCheckoutActivity, boolean z, String str) {
        this.kind = 2;
        this.first = tagCheckoutActivity;
        this.flag = z;
        this.second = str;
    }

    /**
     * Meant for kinds 0 and 1, where first must be the FAQ or status-detail activity that matches
     * the kind, because invoke casts second to a String for kind 2 and first to a MutableState for
     * kind 3.
     */
    public ComposeLambda(BaseActivity baseActivity, State state, boolean z, int i) {
        this.kind = i;
        this.first = baseActivity;
        this.second = state;
        this.flag = z;
    }
}
