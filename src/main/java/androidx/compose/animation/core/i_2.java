/*
 * Exposes a stored Kotlin Function as a Function1. When a is 0, the stored function must be a
 * Function2 and the argument an AnimationScope for SuspendAnimationKt.h; otherwise they must be a
 * Function1 and a Long for SuspendAnimationKt.e.
 */
package androidx.compose.animation.core;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class i_2 implements Function1 {
    // Selects which of the merged lambda bodies invoke() runs.
    public final /* synthetic */ int a;
    public final /* synthetic */ Function b;

    public /* synthetic */ i_2(Function function, int i) {
        this.a = i;
        this.b = function;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.a;
        Function function = this.b;
        Object obj2 = function;
        switch (i) {
            case 0:
                return SuspendAnimationKt.h((Function2) function, (AnimationScope) obj);
            default:
                return SuspendAnimationKt.e((Function1) obj2, (Long) obj);
        }
    }
}
