/*
 * Redraws one of two text composables, chosen by lambdaId, with the same captured text and flag.
 * Id 0 calls FaqUIKt.FaqHeroHighlightUI, and any other id calls
 * MagazineArticleActivityKt.TableCell. The Composer comes from the first argument and the second
 * is only read. $changed is forwarded with its lowest bit set.
 */
package app.compose.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import magazine.MagazineArticleActivityKt;

public final class TextLambda implements Function2 {
    public final int $changed;
    public final boolean $enabled;
    public final int lambdaId;
    public final String $text;
    public final int $default;

    /**
     * The parameter order differs from the field order: change word, default word, id, then text
     * and flag. Callers must follow this order, since the types alone catch only the text and
     * flag.
     */
    public TextLambda(int changed, int defaults, int lambdaId, String str, boolean z) {
        this.lambdaId = lambdaId;
        this.$text = str;
        this.$enabled = z;
        this.$changed = changed;
        this.$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Any nonzero id, negative ones included, draws the table cell.
        if (this.lambdaId != 0) {
            Composer composer = (Composer) obj;
            ((Number) obj2).intValue();
            MagazineArticleActivityKt.TableCell(this.$text, this.$enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$default);
        } else {
            Composer composer2 = (Composer) obj;
            ((Number) obj2).intValue();
            FaqUIKt.FaqHeroHighlightUI(this.$text, this.$enabled, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$default);
        }
        return Unit.INSTANCE;
    }
}
