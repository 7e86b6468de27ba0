/*
 * Re-runs one of three composables with the arguments it captured at construction, receiving only
 * a Composer and an Integer from its caller. Kind 0 calls ValtaNexContent, kind 1 calls
 * BackHandler_androidKt.b, and any other kind calls f.g_2.BackHandler; each gets the captured
 * enabled, action and defaults values unchanged.
 */
package app.ui.compose;

import androidx.compose.material3.internal.BackHandler_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ValtaNexContentUpdate implements Function2 {
    public final int kind;
    public final boolean enabled;
    public final Function0 action;
    public final int changed;
    public final int defaults;

    /**
     * The parameter order differs from the field order: changed and defaults come first, and
     * enabled comes last.
     */
    public ValtaNexContentUpdate(int changed, int defaults, int kind, Function0 action, boolean enabled) {
        this.kind = kind;
        this.enabled = enabled;
        this.action = action;
        this.changed = changed;
        this.defaults = defaults;
    }

    private Object recomposeValtaNexContent(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // changed | 1 sets bit 0 before updateChangedFlags adjusts the flags; for changed = 48 the
        // input becomes 49. The incoming Integer is ignored.
        ValtaNexContentKt.ValtaNexContent(this.enabled, this.action, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }

    private Object backHandlerAndroid(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // Unlike the other kinds, this one passes changed unaltered and also forwards the incoming
        // Integer, which must be non-null to unbox.
        return BackHandler_androidKt.b(this.enabled, this.action, this.changed, this.defaults, composer, intValue);
    }

    private Object recomposeBackHandler(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        f.g_2.BackHandler(this.enabled, this.action, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return recomposeValtaNexContent(obj, obj2);
            case 1:
                return backHandlerAndroid(obj, obj2);
            default:
                return recomposeBackHandler(obj, obj2);
        }
    }
}
