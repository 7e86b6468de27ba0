/*
 * Wraps a deferred call to one of two article-content composables so it can be replayed with a
 * fresh Composer. The kind picks the image or the embed renderer, and the stored modifier, content
 * and changed flags are reused each time.
 */
package magazine;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import br.com.dormerix.zonaazul.model.MagazineContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MagazineArticleContentLambda implements Function2 {

    /**
     * 0 selects the image renderer; any other value selects the embed renderer.
     */
    public final int kind;
    public final Modifier modifier;
    public final int changed;
    public final MagazineContent content;

    public MagazineArticleContentLambda(Modifier modifier, MagazineContent magazineContent, int changed,
            int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.content = magazineContent;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        switch (this.kind) {
            case 0:
                // OR-ing 1 sets the lowest bit, the same bit the composables in this document pass
                // to shouldExecute, before updateChangedFlags adjusts the flags.
                MagazineArticleActivityKt.MagazineArticleContentImage(this.modifier, this.content, composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                MagazineArticleActivityKt.MagazineArticleContentEmbed(this.modifier, this.content, composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
