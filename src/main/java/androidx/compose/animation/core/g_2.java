/*
 * Captures an AnimationState in a Function0 whose invoke() forwards it to SuspendAnimationKt.d
 * when a is 0, otherwise to SuspendAnimationKt.j.
 */
package androidx.compose.animation.core;

import kotlin.jvm.functions.Function0;

public final class g_2 implements Function0 {
    // Selects which of the merged lambda bodies invoke() runs.
    public final /* synthetic */ int a;
    public final /* synthetic */ AnimationState b;

    /**
     * Takes the selector first, unlike the other wrappers here that take it last.
     */
    public /* synthetic */ g_2(int i, AnimationState animationState) {
        this.a = i;
        this.b = animationState;
    }

    @Override
    public final Object invoke() {
        int i = this.a;
        AnimationState animationState = this.b;
        switch (i) {
            case 0:
                return SuspendAnimationKt.d(animationState);
            default:
                return SuspendAnimationKt.j(animationState);
        }
    }
}
