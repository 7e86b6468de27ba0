/*
 * Defers one of two calls until invoke() runs and returns the callee's result. With variant 0 it
 * passes the held BlockAttachment and context to AttachmentBlockKt.b. With any other variant it
 * passes the context and a String to VideoFileBlockKt.a.
 */
package io.intercom.android.sdk.survey.block;

import android.content.Context;

import io.intercom.android.sdk.blocks.lib.models.BlockAttachment;

import kotlin.jvm.functions.Function0;

public final class AttachmentBlockThunk implements Function0 {

    // Selects which call invoke() makes.
    public final int variant;

    public final Object target;

    public final Context context;

    /**
     * Parameters arrive as (variant, context, target), which is not the field order.
     */
    public AttachmentBlockThunk(int variant, Context context, Object target) {
        this.variant = variant;
        this.target = target;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return AttachmentBlockKt.b((BlockAttachment) this.target, this.context);
            default:
                // target must be a String here, and null also passes the cast. Passing a
                // BlockAttachment with a non-zero variant throws ClassCastException.
                String str = (String) this.target;
                return VideoFileBlockKt.a(this.context, str);
        }
    }
}
