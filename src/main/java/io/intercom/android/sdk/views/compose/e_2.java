/*
 * Zero-argument function that holds a callback, an AttributeData and a MutableState. It passes
 * them, in that order, to one of two static methods on BooleanAttributeCollectorKt chosen by the
 * selector, and returns that method's result from invoke.
 */
package io.intercom.android.sdk.views.compose;

import androidx.compose.runtime.MutableState;

import io.intercom.android.sdk.m5.conversation.states.AttributeData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class e_2 implements Function0 {
    // selects which lambda body this instance runs
    public final int a;
    public final Function1 b;
    public final AttributeData c;
    public final MutableState d;

    public e_2(Function1 function1, AttributeData attributeData, MutableState mutableState, int i) {
        this.a = i;
        this.b = function1;
        this.c = attributeData;
        this.d = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return BooleanAttributeCollectorKt.f(this.b, this.c, this.d);
            // Every selector except 0 lands here, so the two branches differ only in which method
            // receives the same three stored values.
            default:
                return BooleanAttributeCollectorKt.a(this.b, this.c, this.d);
        }
    }
}
