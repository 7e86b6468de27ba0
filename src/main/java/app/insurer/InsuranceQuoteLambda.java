/*
 * Renders one quote inside a layout scope, picking one of five quote composables by kind and
 * returning whatever that composable returns. The stored quote, the scope, the Composer and the
 * changed-flags int are forwarded in that order. Kind 0 expects a lazy-list item scope and every
 * other kind expects a flow-row scope. The first argument must match the kind, or the cast throws
 * ClassCastException.
 */
package app.insurer;

import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.model.form.InsuranceQuote;

import kotlin.jvm.functions.Function3;

import app.insurer.views.InsurerQuotationViewsKt;
import app.insurer.views.InsurerQuoteCheckoutKt;
import app.insurer.views.PlateItems;

public final class InsuranceQuoteLambda implements Function3 {

    /**
     * Kinds 0 to 3 select specific targets; 4 and any other value go to the plate-items flow row.
     */
    public final int kind;
    public final InsuranceQuote quote;

    public InsuranceQuoteLambda(InsuranceQuote insuranceQuote, int kind) {
        this.kind = kind;
        this.quote = insuranceQuote;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        switch (this.kind) {
            case 0: {
                LazyItemScope lazyItemScope = (LazyItemScope) object;
                Composer composer = (Composer) object2;
                // Unboxing the third argument throws NullPointerException when it is null, before
                // the target is called.
                int intValue = ((Integer) object3).intValue();
                return InsurerQuoteResultDetailKt.lazyQuoteTagRow(this.quote, lazyItemScope, composer, intValue);
            }
            case 1: {
                FlowRowScope flowRowScope = (FlowRowScope) object;
                Composer composer = (Composer) object2;
                int intValue2 = ((Integer) object3).intValue();
                return InsurerQuotationViewsKt.quotePageCardChipsRow(this.quote, flowRowScope, composer, intValue2);
            }
            case 2: {
                FlowRowScope flowRowScope = (FlowRowScope) object;
                Composer composer = (Composer) object2;
                int intValue3 = ((Integer) object3).intValue();
                return InsurerQuotationViewsKt.quoteCardChipsRow(this.quote, flowRowScope, composer, intValue3);
            }
            case 3: {
                FlowRowScope flowRowScope = (FlowRowScope) object;
                Composer composer = (Composer) object2;
                int intValue4 = ((Integer) object3).intValue();
                return InsurerQuoteCheckoutKt.QuoteTags(this.quote, flowRowScope, composer, intValue4);
            }
            // The default branch uses the same argument order as the other flow-row cases: quote
            // first, then scope, composer and flags.
            default: {
                FlowRowScope flowRowScope = (FlowRowScope) object;
                Composer composer = (Composer) object2;
                int intValue5 = ((Integer) object3).intValue();
                return PlateItems.quoteFlowRow(this.quote, flowRowScope, composer, intValue5);
            }
        }
    }
}
