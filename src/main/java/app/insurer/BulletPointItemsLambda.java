/*
 * Draws one row of a lazy, index-based list of strings. The list is captured at construction, and
 * for each visible index the lazy list calls the four-argument invoke, which unboxes its arguments
 * and hands them to the composable overload. That overload reads the string at the index and shows
 * it as an insurance bullet point followed by a 15 dp spacer.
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

public final class BulletPointItemsLambda implements Function4 {

    /**
     * Read by index on every row draw, so the index the lazy list supplies has to stay below this
     * list's size, and each element has to be a String.
     */
    public final List $items;

    public BulletPointItemsLambda(List list) {
        this.$items = list;
    }



    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Index and flags are unboxed through Number, so any boxed numeric type is accepted; the
        // composable work returns nothing, so Unit is always returned.
        invoke((LazyItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    public final void invoke(LazyItemScope lazyItemScope, int index, Composer composer, int i2) {
        int $dirty = i2;
        // The composer is asked about an argument only when the caller left its flag bits empty
        // (mask 6 for the scope, 48 for the index), setting 4 or 32 when it changed and 2 or 16
        // when it did not.
        if ((i2 & 6) == 0) {
            $dirty = i2 | (composer.changed(lazyItemScope) ? 4 : 2);
        }
        if ((i2 & 48) == 0) {
            $dirty |= composer.changed(index) ? 32 : 16;
        }
        // When shouldExecute declines, the whole row group is skipped and the previous output is
        // kept.
        if (composer.shouldExecute(($dirty & 147) != 146, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2039820996, $dirty, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)");
            }
            String bulletPoint = (String)this.$items.get(index);
            composer.startReplaceGroup(-1927366033);
            InsuranceQuoteUi.InsuranceBulletPoint_eaDK9VM(null, bulletPoint, 0L, 0L, composer,
                    0, 13);
            SpacerKt.Spacer(
                    SizeKt.height_3ABfNKs(Modifier.Companion, Dp.constructor_impl((float)15)),
                    composer, 6);
            // Closes the replace group opened above; the two calls must stay paired around the
            // bullet and spacer.
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }
}
