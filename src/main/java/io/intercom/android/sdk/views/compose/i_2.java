/*
 * One-argument function that holds nothing but its selector. It routes the argument to one of
 * seven static helpers, casting it to whatever type that helper takes, and returns the helper's
 * result.
 */
package io.intercom.android.sdk.views.compose;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import io.intercom.android.sdk.m5.conversation.states.AttributeData;

import kotlin.jvm.functions.Function1;

public final class i_2 implements Function1 {
    // selects which lambda body this instance runs
    public final int a;

    public i_2(int i) {
        this.a = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Selectors 0 and 5 expect a String, selector 3 a SemanticsPropertyReceiver, and the rest
        // an AttributeData; any value below 0 or above 5 falls to the default branch.
        switch (this.a) {
            case 0:
                return ListAttributeCollectorKt$ListAttributeCollector$3.b((String) obj);
            case 1:
                return AttributeCollectorCardKt.e((AttributeData) obj);
            case 2:
                return BooleanAttributeCollectorKt.i((AttributeData) obj);
            case 3:
                return IntercomOutlinedTextFieldKt.b((SemanticsPropertyReceiver) obj);
            case 4:
                return ListAttributeCollectorKt.c((AttributeData) obj);
            case 5:
                return TextAttributeCollectorKt.f((String) obj);
            default:
                return TextAttributeCollectorKt.b((AttributeData) obj);
        }
    }
}
