/*
 * Two-argument function that receives a Composer and an Integer. It forwards them, after the seven
 * stored values, to a static method on BooleanAttributeCollectorKt for selector 0 or on
 * ListAttributeCollectorKt otherwise, and returns that method's result.
 */
package io.intercom.android.sdk.views.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import io.intercom.android.sdk.m5.conversation.states.AttributeData;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class f_2 implements Function2 {
    // selects which lambda body this instance runs
    public final int a;
    public final Modifier b;
    public final AttributeData c;
    public final boolean d;
    public final boolean e;
    public final Function1 f;
    public final int g;
    public final int h;

    /**
     * The last parameter is the selector, and the two ints before it go to g and h untouched; for
     * example, new f_2(m, data, true, false, cb, 7, 0, 1) runs the ListAttributeCollectorKt branch
     * with g = 7 and h = 0.
     */
    public f_2(Modifier modifier, AttributeData attributeData, boolean z, boolean z2, Function1 function1, int i, int i2, int i3) {
        this.a = i3;
        this.b = modifier;
        this.c = attributeData;
        this.d = z;
        this.e = z2;
        this.f = function1;
        this.g = i;
        this.h = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.a) {
            case 0:
                // A non-Composer first argument throws ClassCastException here, and a null second
                // argument fails when it is unboxed.
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return BooleanAttributeCollectorKt.e(this.b, this.c, this.d, this.e, this.f, this.g, this.h, composer, intValue);
            // Any selector except 0 reaches this branch.
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return ListAttributeCollectorKt.a(this.b, this.c, this.d, this.e, this.f, this.g, this.h, composer2, intValue2);
        }
    }
}
