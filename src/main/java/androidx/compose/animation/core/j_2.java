package androidx.compose.animation.core;

import kotlin.jvm.functions.Function0;

/**
 * Case 0 calls Transition.c and any other value calls Transition.d, both on the same stored
 * Transition.
 */
public final class j_2 implements Function0 {
    // Selects which of the merged lambda bodies invoke() runs.
    public final /* synthetic */ int a;
    public final /* synthetic */ Transition b;

    public /* synthetic */ j_2(Transition transition, int i) {
        this.a = i;
        this.b = transition;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return Transition.c(this.b);
            default:
                return Transition.d(this.b);
        }
    }
}
