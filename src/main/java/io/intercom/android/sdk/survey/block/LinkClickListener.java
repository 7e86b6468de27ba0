/*
 * Handles a click on a Compose text link by forwarding the clicked LinkAnnotation together with
 * two captured objects. With variant 0 those objects are a URLSpan and a Context for
 * BlockExtensionsKt.a. Otherwise they are a Function1 and a Set for TextBlockKt.h.
 */
package io.intercom.android.sdk.survey.block;

import android.content.Context;
import android.text.style.URLSpan;

import androidx.compose.ui.text.LinkAnnotation;
import androidx.compose.ui.text.LinkInteractionListener;

import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class LinkClickListener implements LinkInteractionListener {

    // Selects which call onClick() makes.
    public final int variant;

    public final Object target;

    public final Object argument;

    /**
     * target and argument must match the types that variant expects. They are cast only when a
     * click arrives, so a mismatch fails then and not at construction.
     */
    public LinkClickListener(int variant, Object target, Object argument) {
        this.variant = variant;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(LinkAnnotation linkAnnotation) {
        switch (this.variant) {
            case 0:
                BlockExtensionsKt.a((URLSpan) this.target, (Context) this.argument, linkAnnotation);
                return;
            default:
                TextBlockKt.h((Function1) this.target, (Set) this.argument, linkAnnotation);
                return;
        }
    }
}
