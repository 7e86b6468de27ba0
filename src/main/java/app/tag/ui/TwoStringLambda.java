/*
 * Passes two stored strings, in their constructor order, to one of two lazy-list item bodies
 * chosen by kind. invoke unboxes the change flags and casts the receiver to LazyItemScope for both
 * targets.
 */
package app.tag.ui;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

import magazine.MagazineArticleActivityKt;

public final class TwoStringLambda implements Function3 {
    public final String first;
    public final String second;
    /**
     * 0 selects the release item; any other value selects the article updated item.
     */
    public final int kind;

    public TwoStringLambda(String first, String second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        int $changed = ((Integer) p3).intValue();
        switch (this.kind) {
            case 0:
                // Both calls keep first before second, so swapping the constructor arguments swaps
                // them in either target.
                return TagUiKt.releaseItem(this.first, this.second, (LazyItemScope) p1, (Composer) p2, $changed);
            default:
                return MagazineArticleActivityKt.articleUpdatedItem(this.first, this.second, (LazyItemScope) p1, (Composer) p2, $changed);
        }
    }
}
