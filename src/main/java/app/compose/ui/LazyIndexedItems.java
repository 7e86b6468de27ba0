/*
 * Serves as the per-item content lambda of an indexed lazy list over the held items. Compose calls
 * it with the item scope, the index, the Composer and a changed bitmask. It records whether the
 * first two arguments changed, then either runs the body in its own replace group or skips to the
 * end of the group.
 */
package app.compose.ui;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class LazyIndexedItems implements Function4 {
    /**
     * Read by the index argument; an index outside the list throws IndexOutOfBoundsException in
     * invoke.
     */
    public final List items;

    public LazyIndexedItems(List items) {
        this.items = items;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        LazyItemScope itemsIndexed = (LazyItemScope) p1;
        int index = ((Number) p2).intValue();
        Composer composer = (Composer) p3;
        int changed = ((Number) p4).intValue();
        // When the caller gave no state for the scope, the Composer is asked and 4 (changed) or 2
        // (unchanged) is recorded; the index then gets 32 or 16 the same way.
        if ((changed & 6) == 0) {
            changed |= composer.changed(itemsIndexed) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            changed |= composer.changed(index) ? 32 : 16;
        }
        // 147 covers bits 1, 2, 16 and 128, so the body is skipped only when bits 2, 16 and 128
        // are set and bit 1 is clear, for example when both arguments are unchanged.
        if (composer.shouldExecute((changed & 147) != 146, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2039820996, changed, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)");
            }
            this.items.get(index);
            composer.startReplaceGroup(-249312436);
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
