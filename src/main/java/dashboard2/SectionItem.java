/*
 * Renders one dashboard section per index of a lazy list. invoke reads the section at the index,
 * derives a string key from the index and section title, and calls DashboardUI.DashboardSection
 * within a movable group keyed by it. The key and a StringPairDispatcher wrapping the section
 * click handler are remembered and rebuilt only when the section or handler changes.
 */
package dashboard2;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import br.com.dormerix.zonaazul.model.dashboard.Section;

import parking.monthly.ui.StringPairDispatcher;
import text.StringUtils;
import app.compose.util.ComposeHelpers;

import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class SectionItem implements Function4 {
    public final Function2 onSectionClick;
    public final List sections;

    public SectionItem(List list, Function2 function2) {
        this.sections = list;
        this.onSectionClick = function2;
    }

    @Composable
    public final void invoke(LazyItemScope LazyRow, int i, Composer composer, int i2) {
        int i3;
        if ((i2 & 6) == 0) {
            i3 = i2 | (composer.changed(LazyRow) ? 4 : 2);
        } else {
            i3 = i2;
        }
        if ((i2 & 0x30) == 0) {
            i3 |= composer.changed(i) ? 32 : 16;
        }
        // Returns early after skipToGroupEnd when the masked flags equal 146, meaning scope and
        // index were both reported the same (bits 2 and 16) and the force bit 1 is clear.
        if (!composer.shouldExecute((i3 & 147) != 146, i3 & 1)) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2039820996, i3, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)");
        }
        Section section = (Section) this.sections.get(i);
        composer.startReplaceGroup(2094031687);
        boolean changedInstance = composer.changed(section);
        Object rememberedValue = composer.rememberedValue();
        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
            // Item key: index plus the lower-cased title without spaces
            String title = section.getTitle();
            String normalizedTitle;
            if (title != null) {
                normalizedTitle = StringUtils.replace(title, " ", "", false).toLowerCase(Locale.ROOT);
            } else {
                normalizedTitle = null;
            }
            // Index 0 with a null title yields section_0_null; the key is recomputed only when
            // composer.changed(section) reports a change or nothing is stored yet.
            rememberedValue = "section_" + i + "_" + normalizedTitle;
            composer.updateRememberedValue(rememberedValue);
        }
        String str = (String) rememberedValue;
        ComposeHelpers.logInfoConcat("DashboardScreen: ", str, "KEY>");
        composer.startMovableGroup(-1179371279, str);
        final Function2 function2 = this.onSectionClick;
        boolean changedInstance2 = composer.changed(function2);
        // Read after the key's slot, so the two remembered values must stay in this order across
        // recompositions.
        Object rememberedValue2 = composer.rememberedValue();
        if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
            rememberedValue2 = new StringPairDispatcher(function2, 3);
            composer.updateRememberedValue(rememberedValue2);
        }
        // (i3 >> 3) & 14 moves the index's flags into the first-parameter slot: 32 (changed)
        // becomes 4 and 16 (same) becomes 2, matching the index passed first.
        DashboardUI.DashboardSection(i, section, (Function2) rememberedValue2, composer, (i3 >> 3) & 14, 0);
        composer.endMovableGroup();
        composer.endReplaceGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        invoke((LazyItemScope) p1, ((Number) p2).intValue(), (Composer) p3, ((Number) p4).intValue());
        return Unit.INSTANCE;
    }
}
