/*
 * Item factory for a lazy grid built from a list: for each cell it looks up the element at the
 * cell's index and hands it, with the grid item scope, to the wrapped content. The generic invoke
 * unboxes its arguments and delegates to the typed composable overload.
 */
package magazine;

import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class MagazineGridIndexedItems implements Function4 {
    public final Function4 itemContent;
    public final ArrayList items;

    public MagazineGridIndexedItems(ArrayList list, ComposableLambda composableLambda) {
        this.items = list;
        this.itemContent = composableLambda;
    }

    @Composable
    public final void invoke(LazyGridItemScope lazyGridItemScope, int i, Composer composer, int changed) {
        // When the caller left the scope's change bits unset, the composer decides: 4 marks it
        // changed, 2 unchanged; the index uses 32 and 16 the same way.
        if ((changed & 6) == 0) {
            changed |= composer.changed(lazyGridItemScope) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            changed |= composer.changed(i) ? 32 : 16;
        }
        // The body is skipped only when bits 2, 16 and 128 are set and bit 1 is clear, as with
        // changed = 146.
        if (composer.shouldExecute((changed & 147) != 146, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1942245546, changed, -1, "androidx.compose.foundation.lazy.grid.itemsIndexed.<anonymous> (LazyGridDsl.kt:576)");
            }
            Object item = this.items.get(i);
            composer.startReplaceGroup(2145380107);
            // Only changed & 14, the scope's bits, is forwarded, because the content receives the
            // item rather than the index.
            this.itemContent.invoke(lazyGridItemScope, item, composer, Integer.valueOf(changed & 14));
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        invoke((LazyGridItemScope) p1, ((Number) p2).intValue(), (Composer) p3, ((Number) p4).intValue());
        return Unit.INSTANCE;
    }
}
