package app.insurer.ui;

import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import app.insurer.views.InsurerQuoteCheckoutSingletons;
import app.insurer.views.InsurerQuoteHybridSingletons;
import app.insurer.views.InsurerQuotationResultSingletons;
import app.insurer.views.QuoteProcessingComposables;
import app.ui.previews.ComposableSingletonsSearchZipCodeBottomSheet;
import kotlin.jvm.functions.Function3;

/**
 * One Function3 shared by many composable singletons, picked by kind; each kind must match the
 * scope type its target expects.
 */
public final class LazyItemDispatcher implements Function3 {
    public final int kind;

    public LazyItemDispatcher(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int i = this.kind;
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        // Kinds 12, 13 and 17 need PaddingValues, 19 RowScope, the others LazyItemScope; a mismatch throws
        // ClassCastException.
        switch (i) {
            case 0:
                return HiredAssistanceComposables.bottomSpacer((LazyItemScope) scopeArg, composer, intValue);
            case 1:
                return HiredAssistanceComposables.navBarSpacer((LazyItemScope) scopeArg, composer, intValue);
            case 11:
                return InsurerQuotationResultSingletons.invokeItemLambda((LazyItemScope) scopeArg, composer, intValue);
            case 12:
                return InsurerQuotationResultSingletons.invokeBodyLambda((PaddingValues) scopeArg, composer, intValue);
            case 13:
                return InsurerQuoteCheckoutSingletons.bodyContent((PaddingValues) scopeArg, composer, intValue);
            case 14:
                return InsurerQuoteHybridSingletons.hybridItemContent((LazyItemScope) scopeArg, composer, intValue);
            case 15:
                return QuoteProcessingComposables.itemContent((LazyItemScope) scopeArg, composer, intValue);
            case 16:
                return QuoteProcessingComposables.itemContentAlt((LazyItemScope) scopeArg, composer, intValue);
            case 17:
                return QuoteProcessingComposables.bodyContent((PaddingValues) scopeArg, composer, intValue);
            case 19:
                return ComposableSingletonsSearchZipCodeBottomSheet.SearchButtonLabel((RowScope) scopeArg, composer, intValue);
            // The kinds nothing in this version creates are in LazyItemDispatcherOtherVersion.java.
            default:
                return kotlin.Unit.INSTANCE;
        }
    }
}
