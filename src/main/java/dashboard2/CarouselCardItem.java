/*
 * Renders one carousel entry for an indexed lazy row. invoke looks up the card at the index,
 * builds a string key from the index and card title, and draws DashboardUI.DashboardItem inside a
 * movable group keyed by that string. The key and the wrapped click handler are kept in composer
 * memory and rebuilt only when the card or the handler changes. The Object overload only unboxes
 * its arguments for the typed invoke.
 */
package dashboard2;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import br.com.dormerix.zonaazul.model.dashboard.Card;

import parking.monthly.ui.StringPairDispatcher;
import text.StringUtils;
import app.compose.util.ComposeHelpers;

import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class CarouselCardItem implements Function4 {
    public final List cards;
    public final boolean compact;
    public final Function2 onClick;

    public CarouselCardItem(List list, Function2 function2, boolean z) {
        this.cards = list;
        this.compact = z;
        this.onClick = function2;
    }

    @Composable
    public final void invoke(LazyItemScope LazyRow, int i, Composer composer, int i2) {
        int i3;
        // When the caller left the scope's flag bits unset, the composer is asked: 4 means
        // changed, 2 means the same.
        if ((i2 & 6) == 0) {
            i3 = i2 | (composer.changed(LazyRow) ? 4 : 2);
        } else {
            i3 = i2;
        }
        if ((i2 & 0x30) == 0) {
            i3 |= composer.changed(i) ? 32 : 16;
        }
        // The body is skipped only when the masked flags equal 146; a changed scope or index lacks
        // its same bit (2 or 16), and the force bit 1 adds to the value, so either one forces a
        // run.
        if (composer.shouldExecute((i3 & 147) != 146, i3 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2039820996, i3, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)");
            }
            Card card = (Card) this.cards.get(i);
            composer.startReplaceGroup(673866135);
            boolean changedInstance = composer.changed(card);
            Object rememberedValue = composer.rememberedValue();
            if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                // Item key: index plus the lower-cased title without spaces
                String title = card.getTitle();
                String normalizedTitle;
                if (title != null) {
                    normalizedTitle = StringUtils.replace(title, " ", "", false).toLowerCase(Locale.ROOT);
                } else {
                    normalizedTitle = null;
                }
                // A null title concatenates as the text null, so index 2 with no title gives
                // carousel_2_null.
                rememberedValue = "carousel_" + i + "_" + normalizedTitle;
                composer.updateRememberedValue(rememberedValue);
            }
            String str = (String) rememberedValue;
            ComposeHelpers.logInfoConcat("DashboardCarousel: ", str, "KEY>2");
            // Keying the movable group by this string lets the item's composed state follow its
            // key when entries move; it must close before the replace group opened above.
            composer.startMovableGroup(-1225183195, str);
            final Function2 function2 = this.onClick;
            boolean changedInstance2 = composer.changed(function2);
            Object rememberedValue2 = composer.rememberedValue();
            if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                rememberedValue2 = new StringPairDispatcher(function2, 2);
                composer.updateRememberedValue(rememberedValue2);
            }
            Function2 function22 = (Function2) rememberedValue2;
            boolean z = this.compact;
            DashboardUI.DashboardItem(card, z, function22, composer, 0, 0);
            composer.endMovableGroup();
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        invoke((LazyItemScope) p1, ((Number) p2).intValue(), (Composer) p3, ((Number) p4).intValue());
        return Unit.INSTANCE;
    }
}
