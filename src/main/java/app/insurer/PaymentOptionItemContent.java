/*
 * Renders one payment option of a lazy list. The generic invoke unboxes its arguments into the
 * typed invoke. That method records whether the scope and index changed. It then either skips, or
 * draws the option followed by a 15 dp width spacer, both inside a replace group.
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

import br.com.dormerix.zonaazul.model.form.InsurerPaymentOption;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class PaymentOptionItemContent implements Function4 {
    public final List options;

    public PaymentOptionItemContent(List options) {
        this.options = options;
    }

    @Override
    public final Object invoke(Object scope, Object index, Object composer, Object changed) {
        invoke((LazyItemScope) scope, ((Number) index).intValue(), (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    public final void invoke(LazyItemScope items, int index, Composer composer, int changedFlags) {
        int dirty = changedFlags;

        // Bits 1–2 are filled in only when the caller did not supply them: 4 if the scope changed,
        // 2 if not; the index check does the same with 32 and 16.
        if ((changedFlags & 6) == 0) {
            dirty |= composer.changed(items) ? 4 : 2;
        }
        if ((changedFlags & 48) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        // The masked value is 146 only when scope and index are both unchanged, bit 7 is set by
        // the caller and bit 0 (forced recompose) is clear; only then is the body skipped.
        if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2039820996, dirty, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)");
            }
            // get throws if index is outside the list; elements must be InsurerPaymentOption or
            // the cast fails.
            InsurerPaymentOption item = (InsurerPaymentOption) this.options.get(index);
            composer.startReplaceGroup(-354805009);
            InsurerQuoteResultDetailKt.QuotePaymentOption(item, composer, 0);
            // The spacer sets a width, not a height, so it separates options only along the
            // horizontal axis; it is added after every option, the last included.
            SpacerKt.Spacer(SizeKt.width_3ABfNKs(Modifier.Companion, Dp.constructor_impl(15)), composer, 6);
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }
}
