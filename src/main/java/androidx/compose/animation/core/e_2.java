/*
 * Binds a SeekableTransitionState into a Function1 over a Long, passing the state and that long
 * value to SeekableTransitionState.c when a is 0, otherwise to SeekableTransitionState.b.
 */
package androidx.compose.animation.core;

import kotlin.jvm.functions.Function1;

public final class e_2 implements Function1 {
    // Selects which of the merged lambda bodies invoke() runs.
    public final /* synthetic */ int a;
    public final /* synthetic */ SeekableTransitionState b;

    public /* synthetic */ e_2(SeekableTransitionState state, int i) {
        this.a = i;
        this.b = state;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.a;
        // The cast runs before the switch, so a non-Long argument throws ClassCastException in
        // both branches; null passes the cast but fails when unboxed.
        Long l = (Long) obj;
        SeekableTransitionState seekableTransitionState = this.b;
        switch (i) {
            case 0:
                return SeekableTransitionState.c(seekableTransitionState, l.longValue());
            default:
                return SeekableTransitionState.b(seekableTransitionState, l.longValue());
        }
    }
}
