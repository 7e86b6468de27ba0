/*
 * Renders one entry of a lazy list of detail sections. The generic invoke unboxes its four
 * arguments and calls the typed invoke. That method compares the scope and the index with the
 * composer's stored values. It then either skips, or draws the section at that index inside a
 * replace group.
 */
package app.insurer;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import br.com.dormerix.zonaazul.model.form.DetailSection;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class DetailSectionItemContent implements Function4 {
    public final List sections;

    public DetailSectionItemContent(List sections) {
        this.sections = sections;
    }

    @Override
    public final Object invoke(Object scope, Object index, Object composer, Object changed) {
        invoke((LazyItemScope) scope, ((Number) index).intValue(), (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    public final void invoke(LazyItemScope items, int index, Composer composer, int changedFlags) {
        int dirty = changedFlags;

        // If the caller's flags leave bits 1–2 clear, the composer compares the scope itself: 4
        // marks it changed, 2 unchanged; bits 4–5 do the same for index with 32 and 16.
        if ((changedFlags & 6) == 0) {
            dirty |= composer.changed(items) ? 4 : 2;
        }
        if ((changedFlags & 48) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        // Mask 147 keeps bits 0, 1, 4 and 7. The body is skipped only when the result is 146:
        // scope and index unchanged, bit 7 set by the caller (this method never sets it), and bit
        // 0 clear.
        if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2039820996, dirty, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)");
            }
            // The list is read during composition, so it must still hold an element at index by
            // then or get throws.
            DetailSection item = (DetailSection) this.sections.get(index);
            composer.startReplaceGroup(-1421711980);
            InsurerQuoteResultDetailKt.QuoteDetailSection(item, composer, 0);
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }
}
