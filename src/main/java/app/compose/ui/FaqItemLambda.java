/*
 * Redraws a single Faq entry in one of two styles, chosen by lambdaId: 0 uses
 * FaqUIKt.FaqUIItem_RIQooxk, and any other value uses TagUiKt.TagFaqItem_RIQooxk. Both receive the
 * same captured item, font size and start value, so only the id decides which look is drawn.
 */
package app.compose.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.tag.ui.TagUiKt;

import br.com.dormerix.zonaazul.model.Faq;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FaqItemLambda implements Function2 {
    public final int lambdaId;
    public final int $changed;
    public final long $fontSize;
    public final Faq $item;
    public final int $default;
    public final long $start;

    /**
     * The id comes last here but is stored first. The change and default words are kept for
     * forwarding on each invoke.
     */
    public FaqItemLambda(Faq faq, long fontSize, long start, int changed, int defaults, int lambdaId) {
        this.lambdaId = lambdaId;
        this.$item = faq;
        this.$fontSize = fontSize;
        this.$start = start;
        this.$changed = changed;
        this.$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The test is "not zero", so every nonzero id, negative ones included, takes the tag
        // variant.
        if (this.lambdaId != 0) {
            Composer composer = (Composer) obj;
            ((Number) obj2).intValue();
            TagUiKt.TagFaqItem_RIQooxk(this.$item, this.$fontSize, this.$start, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$default);
        } else {
            Composer composer2 = (Composer) obj;
            ((Number) obj2).intValue();
            FaqUIKt.FaqUIItem_RIQooxk(this.$item, this.$fontSize, this.$start, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$default);
        }
        return Unit.INSTANCE;
    }
}
