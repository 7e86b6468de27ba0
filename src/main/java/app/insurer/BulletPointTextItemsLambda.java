/*
 * Draws one row of a lazy, index-based list of strings as plain themed text. The four-argument
 * invoke unboxes what the lazy list passes and calls the composable overload, which reads the
 * string at the index and emits a 14 sp normal-weight Text in the theme's text color, then a 15 dp
 * spacer.
 */
package app.insurer;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import app.theme.AppTheme;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class BulletPointTextItemsLambda implements Function4 {
    /**
     * Indexed directly on each row draw, so every element must be a String and every index in
     * range, or the cast or get throws.
     */
    public final List $items;

    public BulletPointTextItemsLambda(List list) {
        this.$items = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Flags and index are unboxed via Number; Unit is returned because the row produces no
        // value.
        invoke((LazyItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    public final void invoke(LazyItemScope lazyItemScope, int index, Composer composer, int i2) {
        int $dirty = i2;
        // Each argument is checked with the composer only if the caller's flag bits for it are
        // empty: bit 4 or 32 marks a change, bit 2 or 16 marks none.
        if ((i2 & 6) == 0) {
            $dirty = i2 | (composer.changed(lazyItemScope) ? 4 : 2);
        }
        if ((i2 & 48) == 0) {
            $dirty |= composer.changed(index) ? 32 : 16;
        }
        // Returning before traceEventStart keeps the skip path from reaching traceEventEnd without
        // a matching start.
        if (!composer.shouldExecute((($dirty & 147) != 146), $dirty & 1)) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2039820996, $dirty, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)");
        }
        String name = (String) this.$items.get(index);
        composer.startReplaceGroup(-2081134655);
        // The text color is read from the theme inside the current composition on each pass, so a
        // theme change recolors the row; the remaining null and zero arguments are passed through
        // unchanged.
        TextKt.Text__4IGK_g(name, null,
                AppTheme.instance.getColors(composer, 0).getTextColor(),
                TextUnitKt.getSp(14),
                null,
                FontWeight.Companion.getNormal(),
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                199680, 0,
                131026);
        // The 15 dp spacer after each item gives the gap between rows.
        SpacerKt.Spacer(
                SizeKt.height_3ABfNKs(Modifier.Companion,
                        Dp.constructor_impl((float)15)), composer, 6);
        // Must match the startReplaceGroup above before tracing ends.
        composer.endReplaceGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
