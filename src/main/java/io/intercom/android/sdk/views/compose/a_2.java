/*
 * Zero-argument function whose invoke calls AttributeCollectorCardKt$AttributeCollectorCard$2.b()
 * and returns that result unchanged.
 */
package io.intercom.android.sdk.views.compose;

import kotlin.jvm.functions.Function0;

public final class a_2 implements Function0 {

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return AttributeCollectorCardKt$AttributeCollectorCard$2.b();
    }
}
