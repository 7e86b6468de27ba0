/*
 * Deferred producer of a value captured at construction. Kind 0 passes the value to ScrollKt.a,
 * and any other kind returns the value boxed as an Integer.
 */
package androidx.compose.foundation;

import br.com.dormerix.zonaazul.activity.FineAppealCarouselActivity;

import kotlin.jvm.functions.Function0;

public final class f0_2 implements Function0 {
    public final int a;
    public final int b;

    /**
     * The parameters come as (value, kind) but are stored as a = kind and b = value, so new
     * f0_2(5, 1) yields Integer 5 from invoke.
     */
    public f0_2(int value, int kind) {
        this.a = kind;
        this.b = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.a;
        int value = this.b;
        switch (kind) {
            case 0:
                return ScrollKt.a(value);
            case 1:
                return Integer.valueOf(value);
            default:
                // Reads FineAppealCarouselActivity.initialPage, then returns the captured value
                // exactly as case 1 does.
                int page = FineAppealCarouselActivity.initialPage;
                return Integer.valueOf(value);
        }
    }
}
