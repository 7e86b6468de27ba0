/*
 * Applies a captured boolean to a captured target when called with one argument, the variant
 * choosing what the target is. Variant 0 stores either the incoming IntSize or a zero size into a
 * MutableState, while 1 and 2 forward target, flag and argument to library helpers and return
 * their result. Variant 3 and default set enabled flags on back-press or toggle callbacks and
 * return a new ActionLambda built from the argument and the target.
 */
package app.debits.ui;

import androidx.activity.OnBackPressedCallback;
import androidx.compose.material.pullrefresh.PullRefreshIndicatorTransformKt;
import androidx.compose.material.pullrefresh.PullRefreshState;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.unit.IntSize;

import app.dispatch2.BackPressCallback;
import backhandler.ActionLambda;
import backhandler.CallbackHolder;
import backhandler.ToggleCallback;
import toggle.ToggleListener;
import lifecycle.LifecycleEffectParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ValueChangeLambda implements Function1 {
    // Selects what invoke() applies the flag to.
    public final int variant;
    public final Object target;
    public final boolean flag;

    /**
     * The two constructors store the same fields and differ only in the order of flag and target.
     */
    public ValueChangeLambda(boolean flag, Object target, int variant) {
        this.variant = variant;
        this.flag = flag;
        this.target = target;
    }

    public ValueChangeLambda(Object target, boolean flag, int variant) {
        this.variant = variant;
        this.target = target;
        this.flag = flag;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        switch (this.variant) {
            case 0:
                ((MutableState) this.target).setValue(IntSize.box_impl(this.flag ? ((IntSize) arg).unbox_impl() : IntSize.Companion.getZero_YbymL2g()));
                return Unit.INSTANCE;
            case 1:
                return PullRefreshIndicatorTransformKt.a((PullRefreshState) this.target, this.flag, (GraphicsLayerScope) arg);
            case 2:
                return SliderKt.b(this.flag, (SliderState) this.target, (SemanticsPropertyReceiver) arg);
            case 3:
                CallbackHolder holder = (CallbackHolder) this.target;
                LifecycleEffectParams effectScope = (LifecycleEffectParams) arg;
                OnBackPressedCallback callback = (BackPressCallback) holder.first;
                boolean enabled = this.flag;
                // Both callbacks in the holder get the same enabled value before the ActionLambda
                // is created, so they stay in step.
                callback.setEnabled(enabled);
                ((ToggleListener) holder.second).setEnabled(enabled);
                // Variant 3 builds its ActionLambda with variant 0 around the whole holder;
                // default builds one with variant 1 around its single callback.
                return new ActionLambda(effectScope, holder, 0);
            default:
                ToggleCallback toggleCallback = (ToggleCallback) this.target;
                LifecycleEffectParams toggleScope = (LifecycleEffectParams) arg;
                toggleCallback.setEnabled(this.flag);
                return new ActionLambda(toggleScope, toggleCallback, 1);
        }
    }
}
