/*
 * No-argument callback bound to one ScrollNode that boxes a float from it: tag 0 reads
 * ScrollNode.b and any other tag reads ScrollNode.d.
 */
package androidx.compose.foundation;

import kotlin.jvm.functions.Function0;

public final class i0_2 implements Function0 {
    public final int a;
    public final ScrollNode b;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return Float.valueOf(ScrollNode.b(this.b));
            default:
                return Float.valueOf(ScrollNode.d(this.b));
        }
    }

    public i0_2(ScrollNode scrollNode, int i) {
        this.a = i;
        this.b = scrollNode;
    }
}
