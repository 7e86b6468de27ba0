/*
 * No-argument callback bound to one MagnifierNode; the tag chooses whether MagnifierNode.a, b or c
 * is called with that node. Tag 2 and any other unlisted value reach c.
 */
package androidx.compose.foundation;

import kotlin.jvm.functions.Function0;

public final class d0_2 implements Function0 {
    public final int a;
    public final MagnifierNode b;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return MagnifierNode.a(this.b);
            case 1:
                return MagnifierNode.b(this.b);
            default:
                return MagnifierNode.c(this.b);
        }
    }

    public d0_2(MagnifierNode magnifierNode, int i) {
        this.a = i;
        this.b = magnifierNode;
    }
}
