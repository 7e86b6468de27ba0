/*
 * Adapts a three-argument Compose lambda call to one of two rendering functions, chosen by kind.
 * The four captured values and the three call arguments are cast differently per kind. Kind 0
 * forwards a body, an activity, a long and a State, with padding, Composer and int flags, to
 * drawBodyContent. Any other kind forwards an action, a String, a long and an Integer, with a
 * RowScope, Composer and flags, to toolBarActions.
 */
package app.tag;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import app.compose.ui.ComponentsKt;
import br.com.dormerix.zonaazul.activity.tag.TagPortabilityActivity;
import br.com.dormerix.zonaazul.model.TagPortabilityBody;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class TagPortabilityContent implements Function3 {
    public final int kind;
    /**
     * Holds a TagPortabilityBody for kind 0 and a Function0 for any other kind; the casts in
     * invoke depend on this pairing.
     */
    public final Object primary;
    public final Object secondary;
    /**
     * Passed through unchanged to either target function; only this value keeps its type no matter
     * what kind is.
     */
    public final long offset;
    /**
     * A State for kind 0 and an Integer, possibly null, for other kinds.
     */
    public final Object extra;

    public TagPortabilityContent(Object obj, Object obj2, long j, Object obj3, int kind) {
        this.kind = kind;
        this.primary = obj;
        this.secondary = obj2;
        this.offset = j;
        this.extra = obj3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                TagPortabilityBody tagPortabilityBody = (TagPortabilityBody) this.primary;
                TagPortabilityActivity tagPortabilityActivity = (TagPortabilityActivity) this.secondary;
                long j = this.offset;
                State state = (State) this.extra;
                PaddingValues paddingValues = (PaddingValues) obj;
                Composer composer = (Composer) obj2;
                // The third call argument is unboxed here, so it must be a non-null Integer or the
                // call throws NullPointerException.
                int intValue = ((Integer) obj3).intValue();
                return TagPortabilityActivity.drawBodyContent(tagPortabilityBody, tagPortabilityActivity, j, state, paddingValues, composer, intValue);
            // Every kind other than 0 takes this path, and a captured value of the wrong type
            // fails with ClassCastException at this point.
            default:
                Function0 action = (Function0) this.primary;
                String str = (String) this.secondary;
                long offset = this.offset;
                Integer num = (Integer) this.extra;
                return ComponentsKt.toolBarActions(action, str, offset, num, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
