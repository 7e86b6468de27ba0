/*
 * Function3 that renders category chips from a captured list and Function2 callback. Kind 0 treats
 * the first argument as a FlowRowScope and calls categoryChipRowItem. Any other kind treats it as
 * a LazyItemScope and calls categoryChipsItem. Both receive the items, callback, scope, composer
 * and unboxed changed flags.
 */
package magazine;

import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class MagazineTagsComposable implements Function3 {
    public final int kind;
    public final List items;
    public final Function2 callback;

    public MagazineTagsComposable(List list, int kind, Function2 function2) {
        this.kind = kind;
        this.items = list;
        this.callback = function2;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                FlowRowScope flowRowScope = (FlowRowScope) scopeArg;
                return MagazineArticleActivityKt.categoryChipRowItem(this.items, this.callback, flowRowScope, (Composer) composerArg, ((Integer) changedArg).intValue());
            default:
                // A scope of the other type throws ClassCastException, so the kind must match
                // where the instance is used.
                LazyItemScope lazyItemScope = (LazyItemScope) scopeArg;
                return MagazineArticleActivityKt.categoryChipsItem(this.items, this.callback, lazyItemScope, (Composer) composerArg, ((Integer) changedArg).intValue());
        }
    }
}
