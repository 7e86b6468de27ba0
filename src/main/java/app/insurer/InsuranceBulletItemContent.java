/*
 * Renders one string bullet of a lazy list. The generic invoke unboxes its arguments into the
 * typed invoke. That method records whether the scope and index changed, then either skips or
 * draws a check bullet followed by a fixed gap. Both go inside one replace group.
 */
package app.insurer;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class InsuranceBulletItemContent implements Function4 {
    public final List items;

    public InsuranceBulletItemContent(List items) {
        this.items = items;
    }

    @Override
    public final Object invoke(Object scope, Object index, Object composer, Object changed) {
        invoke((LazyItemScope) scope, ((Number) index).intValue(), (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    public final void invoke(LazyItemScope items, int index, Composer composer, int changedFlags) {
        int dirty = changedFlags;

        // Bits 1–2 come from the caller when known; otherwise composer.changed decides, setting 4
        // for changed or 2 for same, and index likewise uses 32 or 16.
        if ((changedFlags & 6) == 0) {
            dirty |= composer.changed(items) ? 4 : 2;
        }
        if ((changedFlags & 48) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        // Example: scope and index both unchanged give 2 | 16; with bit 7 from the caller this is
        // 146, so the masked value equals 146 and the body can be skipped.
        if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2039820996, dirty, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)");
            }
            // Elements are cast to String, so a list holding another type fails here with
            // ClassCastException.
            String item = (String) this.items.get(index);
            composer.startReplaceGroup(-537343006);
            FooterButtonKt.InsuranceBulletCheck(item, composer, 0);
            // The 15 dp spacer sits in the same group as the bullet, so the gap belongs to each
            // item, including the last one.
            SpacerKt.Spacer(SizeKt.height_3ABfNKs(Modifier.Companion, Dp.constructor_impl(15)), composer, 6);
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }
}
