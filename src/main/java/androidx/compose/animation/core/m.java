/*
 * Wraps a Transition as a Function1 over a DisposableEffectScope, handing both to TransitionKt.i
 * when a is 0 and to TransitionKt.f for any other a; any other argument type fails the cast.
 */
package androidx.compose.animation.core;

import androidx.compose.runtime.DisposableEffectScope;

import kotlin.jvm.functions.Function1;

public final class m implements Function1 {
    // Selects which of the merged lambda bodies invoke() runs.
    public final /* synthetic */ int a;
    public final /* synthetic */ Transition b;

    public /* synthetic */ m(Transition transition, int i) {
        this.a = i;
        this.b = transition;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.a;
        Transition transition = this.b;
        switch (i) {
            case 0:
                return TransitionKt.i(transition, (DisposableEffectScope) obj);
            default:
                return TransitionKt.f(transition, (DisposableEffectScope) obj);
        }
    }
}
