/*
 * One-argument function that passes its argument, together with the stored MutableState, to one of
 * two static helpers chosen by the selector, and returns whatever that helper returns.
 */
package io.intercom.android.sdk.views.compose;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

public final class b_2 implements Function1 {
    // selects which lambda body this instance runs
    public final int a;
    public final MutableState b;

    public b_2(MutableState mutableState, int i) {
        this.a = i;
        this.b = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                return AttributeCollectorCardKt$AttributeCollectorCard$2.a(this.b, (String) obj);
            default:
                // Every selector other than 0 takes this path, so the argument must be a non-null
                // Boolean: null fails on unboxing, and any other type fails the cast.
                boolean addOther = ((Boolean) obj).booleanValue();
                return ListAttributeCollectorKt.e(this.b, addOther);
        }
    }
}
