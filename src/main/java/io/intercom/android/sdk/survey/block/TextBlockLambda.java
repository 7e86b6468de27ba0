/*
 * One-argument callback whose input depends on variant. Variant 0 expects a
 * SemanticsPropertyReceiver and hands it, with a captured AnnotatedString and SuffixText, to
 * TextBlockKt$TextBlock$3.a. Any other variant expects a TextLayoutResult and hands it, with a
 * captured MutableState and Function1, to TextBlockKt$TextBlock$3.b.
 */
package io.intercom.android.sdk.survey.block;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextLayoutResult;

import kotlin.jvm.functions.Function1;

public final class TextBlockLambda implements Function1 {

    // Selects which call invoke() makes.
    public final int variant;

    public final Object target;

    public final Object argument;

    /**
     * Arguments are held as Object and cast per variant in invoke(), so wrong types fail only when
     * the callback runs.
     */
    public TextBlockLambda(int variant, Object target, Object argument) {
        this.variant = variant;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return TextBlockKt$TextBlock$3.a((AnnotatedString) this.target, (SuffixText) this.argument, (SemanticsPropertyReceiver) obj);
            default:
                return TextBlockKt$TextBlock$3.b((MutableState) this.target, (Function1) this.argument, (TextLayoutResult) obj);
        }
    }
}
