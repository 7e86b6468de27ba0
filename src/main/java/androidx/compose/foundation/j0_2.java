/*
 * No-argument callback bound to one ScrollState that boxes a boolean from it: tag 0 calls
 * ScrollState.c and any other tag calls ScrollState.a.
 */
package androidx.compose.foundation;

import kotlin.jvm.functions.Function0;

public final class j0_2 implements Function0 {
    public final int a;
    public final ScrollState b;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return Boolean.valueOf(ScrollState.c(this.b));
            default:
                return Boolean.valueOf(ScrollState.a(this.b));
        }
    }

    public j0_2(ScrollState scrollState, int i) {
        this.a = i;
        this.b = scrollState;
    }
}
