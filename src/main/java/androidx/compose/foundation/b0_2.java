/*
 * No-argument callback whose tag picks its result: tag 0 calls IndicationKt.a and any other tag
 * calls OverscrollConfiguration_androidKt.a.
 */
package androidx.compose.foundation;

import kotlin.jvm.functions.Function0;

public final class b0_2 implements Function0 {
    public final int a;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.a;
        if (i == 0) {
            return IndicationKt.a();
        }
        return OverscrollConfiguration_androidKt.a();
    }

    public b0_2(int i) {
        this.a = i;
    }
}
