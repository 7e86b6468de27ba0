/*
 * Zero-argument function that stores one untyped value; the selector decides how that value is
 * cast before it goes to a static helper. Selectors 0 and 1 cast it to AttributeData, and any
 * other selector casts it to MutableState.
 */
package io.intercom.android.sdk.views.compose;

import androidx.compose.runtime.MutableState;

import io.intercom.android.sdk.m5.conversation.states.AttributeData;

import kotlin.jvm.functions.Function0;

public final class h_2 implements Function0 {
    // selects which lambda body this instance runs
    public final int a;
    /**
     * Because b is typed Object, a mismatch between the stored value and the selector shows up
     * only when invoke runs, as a ClassCastException.
     */
    public final Object b;

    public h_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return ListAttributeCollectorKt.d((AttributeData) this.b);
            case 1:
                return TextAttributeCollectorKt.k((AttributeData) this.b);
            default:
                return ListAttributeCollectorKt$ListAttributeCollector$3.a((MutableState) this.b);
        }
    }
}
