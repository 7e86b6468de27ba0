/*
 * Wraps one stored object as a no-argument Function0 whose invoke() hands it to
 * InfiniteTransition$run$1$1.g when a is 0, or to SeekableTransitionState.a for any other a.
 */
package androidx.compose.animation.core;

import kotlin.jvm.functions.Function0;

import tv.f0_2;

public final class c_2 implements Function0 {
    // Selects which of the merged lambda bodies invoke() runs.
    public final /* synthetic */ int a;
    /**
     * Must match the branch's cast, f0_2 for 0 and SeekableTransitionState otherwise, or invoke()
     * throws ClassCastException.
     */
    public final /* synthetic */ Object b;

    public /* synthetic */ c_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.a;
        Object obj = this.b;
        switch (i) {
            case 0:
                return InfiniteTransition$run$1$1.g((f0_2) obj);
            default:
                return SeekableTransitionState.a((SeekableTransitionState) obj);
        }
    }
}
