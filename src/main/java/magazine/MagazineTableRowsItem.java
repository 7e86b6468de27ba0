/*
 * Item content for a lazy list of table rows: each item's index selects a row, which is itself a
 * List, and TableRow draws it. The generic invoke unboxes its arguments and calls the typed
 * composable overload.
 */
package magazine;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class MagazineTableRowsItem implements Function4 {
    public final List rows;

    public MagazineTableRowsItem(List list) {
        this.rows = list;
    }

    @Composable
    public final void invoke(LazyItemScope lazyItemScope, int i, Composer composer, int changed) {
        // Scope and index change bits come from the composer only when the caller left them unset,
        // with 4/2 and 32/16 meaning changed/unchanged.
        if ((changed & 6) == 0) {
            changed |= composer.changed(lazyItemScope) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            changed |= composer.changed(i) ? 32 : 16;
        }
        // With changed = 146 (bits 2, 16 and 128 set, bit 1 clear) the row is skipped through
        // skipToGroupEnd.
        if (composer.shouldExecute((changed & 147) != 146, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(802480018, changed, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
            }
            List list = (List) this.rows.get(i);
            composer.startReplaceGroup(857555575);
            // TableRow gets 0 as its flags, so it decides on its own whether the row changed.
            MagazineArticleActivityKt.TableRow(list, composer, 0);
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
        invoke((LazyItemScope) p1, ((Number) p2).intValue(), (Composer) p3, ((Number) p4).intValue());
        return Unit.INSTANCE;
    }
}
