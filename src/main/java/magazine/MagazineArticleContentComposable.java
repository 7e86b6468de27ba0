/*
 * Captures the arguments of an article content call so it can be replayed later with just a
 * Composer. Kind 0 renders a paragraph, kind 1 an H3 heading and any other kind an H2 heading,
 * each through MagazineArticleActivityKt. The changed argument that invoke receives is ignored in
 * favour of the captured flags. Each replay therefore repeats the original modifier, content,
 * callback and defaults.
 */
package magazine;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import br.com.dormerix.zonaazul.model.MagazineContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MagazineArticleContentComposable implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final MagazineContent content;
    public final Function1 callback;
    /**
     * Flags from the original call; bit 0 is set on every replay.
     */
    public final int changed;
    /**
     * Default-parameter mask, forwarded unchanged on each replay.
     */
    public final int defaults;

    public MagazineArticleContentComposable(Modifier modifier, MagazineContent magazineContent, Function1 function1, int changed, int defaults, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.content = magazineContent;
        this.callback = function1;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        switch (kind) {
            case 0:
                Modifier modifier = this.modifier;
                MagazineContent magazineContent = this.content;
                Function1<String, Unit> function1 = this.callback;
                // OR-ing 1 sets the force bit so the replayed composable runs instead of skipping.
                // For example, changed 6 becomes 7 before updateChangedFlags adjusts it.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MagazineArticleActivityKt.MagazineArticleContentParagraph(modifier, magazineContent, function1, composer, updateChangedFlags, this.defaults);
                break;
            case 1:
                Modifier modifier2 = this.modifier;
                MagazineContent magazineContent2 = this.content;
                Function1<String, Unit> function12 = this.callback;
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MagazineArticleActivityKt.MagazineArticleContentH3(modifier2, magazineContent2, function12, composer, updateChangedFlags2, this.defaults);
                break;
            // Any kind other than 0 or 1 lands here, so kind 2 and higher all render as H2.
            default:
                MagazineContent magazineContent3 = this.content;
                Function1<String, Unit> function13 = this.callback;
                Modifier modifier3 = this.modifier;
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MagazineArticleActivityKt.MagazineArticleContentH2(modifier3, magazineContent3, function13, composer, updateChangedFlags3, this.defaults);
                break;
        }
        return Unit.INSTANCE;
    }
}
