/*
 * Zero-argument function built by one of two constructors; each constructor fixes the selector and
 * fills the same five slots. The fields e and f are typed Object so that each branch can keep
 * different kinds of value in them. Selector 0 keeps a String and a second MutableState there for
 * ListAttributeCollectorKt$ListAttributeCollector$3$4.a. Selector 1 keeps Resources and a second
 * callback there for TextAttributeCollectorKt$TextAttributeCollector$6.a.
 */
package io.intercom.android.sdk.views.compose;

import android.content.res.Resources;

import androidx.compose.runtime.MutableState;

import io.intercom.android.sdk.m5.conversation.states.AttributeData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class j_2 implements Function0 {
    // selects which lambda body this instance runs
    public final int a;
    public final Object e;
    public final Function1 b;
    public final AttributeData c;
    public final MutableState d;
    public final Object f;

    /**
     * Sets selector 0: e holds the option string and f the second MutableState, and invoke casts
     * both back to those types.
     */
    public j_2(String str, Function1 function1, AttributeData attributeData, MutableState mutableState, MutableState mutableState2) {
        this.a = 0;
        this.e = str;
        this.b = function1;
        this.c = attributeData;
        this.d = mutableState;
        this.f = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Neither constructor sets any other selector, so the default branch runs only for
        // instances made by the Resources constructor.
        switch (this.a) {
            case 0:
                String optionValue = (String) this.e;
                MutableState mutableState = (MutableState) this.f;
                // The callback, the AttributeData and d sit between the string and the second
                // state, so this call does not follow the field order.
                return ListAttributeCollectorKt$ListAttributeCollector$3$4.a(optionValue, this.b, this.c, this.d, mutableState);
            default:
                Resources resources = (Resources) this.e;
                Function1 function1 = (Function1) this.f;
                // Here the arguments are ordered callback b, Resources, AttributeData, second
                // callback, and MutableState d last.
                return TextAttributeCollectorKt$TextAttributeCollector$6.a(this.b, resources, this.c, function1, this.d);
        }
    }

    /**
     * Sets selector 1; this constructor stores the Resources in e and the second callback in f.
     */
    public j_2(Function1 function1, Resources resources, AttributeData attributeData, Function1 function12, MutableState mutableState) {
        this.a = 1;
        this.b = function1;
        this.e = resources;
        this.c = attributeData;
        this.f = function12;
        this.d = mutableState;
    }
}
