/*
 * Adapts FAQ item content to a three-argument function for animated visibility. It stores a Faq, a
 * text color and a kind, and invoke casts its arguments to an AnimatedVisibilityScope, a Composer
 * and boxed changed flags before calling the selected body.
 */
package app.compose.ui;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;

import app.tag.ui.TagUiKt;

import br.com.dormerix.zonaazul.model.Faq;

import kotlin.jvm.functions.Function3;

public final class FaqAnimatedContent implements Function3 {
    // Selects which FAQ content composable is invoked.
    public final int kind;
    public final Faq faq;
    public final long textColor;

    public FaqAnimatedContent(Faq faq, long textColor, int kind) {
        this.kind = kind;
        this.faq = faq;
        this.textColor = textColor;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) obj;
                return FaqUIKt.faqAnswerItem$lambda$34(this.faq, this.textColor, animatedVisibilityScope, (Composer) obj2, ((Integer) obj3).intValue());
            // Any kind other than 0 goes to the tag UI variant; an argument of the wrong type
            // fails with ClassCastException in either branch.
            default:
                AnimatedVisibilityScope animatedVisibilityScope2 = (AnimatedVisibilityScope) obj;
                return TagUiKt.faqItemAnimated$lambda$30$lambda$28(this.faq, this.textColor, animatedVisibilityScope2, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
