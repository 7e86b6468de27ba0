/*
 * Adapts a three-argument function call into one of two DashboardUI card renderers for a staggered
 * grid item. invoke casts its arguments to the item scope, composer and changed flags, then
 * forwards them with the stored card and content.
 */
package dashboard2;

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope;
import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.model.dashboard.Card;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class CardItemContent implements Function3 {
    public final int kind;
    public final Card card;
    public final Function2 content;

    public CardItemContent(Card card, Function2 function2, int i) {
        this.kind = i;
        this.card = card;
        this.content = function2;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        LazyStaggeredGridItemScope scope = (LazyStaggeredGridItemScope) p1;
        Composer composer1 = (Composer) p2;
        int changedInstance = (Integer) p3;
        // Kind 0 picks sectionCardItemContent2; every other value, including negatives, falls
        // through to sectionCardItemContent.
        switch (this.kind) {
            case 0:
                return DashboardUI.sectionCardItemContent2(this.card, this.content, scope,
                        composer1, changedInstance);
            default:
                return DashboardUI.sectionCardItemContent(this.card, this.content,
                        scope, composer1, changedInstance);
        }
    }
}
