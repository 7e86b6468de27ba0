/*
 * Routes a lazy-list item callback of (LazyItemScope, Composer, Integer) to one of eight static
 * FAQ item builders, all given the same captured FaqConfig. Kinds 0–1, 2–3 and 6–7 are header and
 * highlight pairs for the consortium, MibeLio and maintenance screens. Kinds 4 and 5 build the tag
 * screen's missing-FAQ and missing-config items.
 */
package app.faq;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.model.FaqConfig;

import kotlin.jvm.functions.Function3;

import app.mibelio.MibeLioFaqUiKt;
import app.tag.ui.TagUiKt;
import faq.maintenance.ui.MaintenanceFaqScreenKt;

public final class FaqItemLambda implements Function3 {
    // which of the merged lambdas this instance runs
    public final int kind;
    public final FaqConfig config;

    public FaqItemLambda(FaqConfig faqConfig, int i) {
        this.kind = i;
        this.config = faqConfig;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        FaqConfig faqConfig = this.config;
        // Arguments are unpacked in reverse order. The Integer third argument is the Compose flag
        // value and is passed on unchanged.
        int intValue = ((Integer) obj3).intValue();
        Composer composer = (Composer) obj2;
        LazyItemScope lazyItemScope = (LazyItemScope) obj;
        switch (i) {
            case 0:
                return ConsortiumFaqUi.headerItem(faqConfig, lazyItemScope, composer, intValue);
            case 1:
                return ConsortiumFaqUi.highlightItem(faqConfig, lazyItemScope, composer, intValue);
            case 2:
                return MibeLioFaqUiKt.headerSection(faqConfig, lazyItemScope, composer, intValue);
            case 3:
                return MibeLioFaqUiKt.highlightSection(faqConfig, lazyItemScope, composer, intValue);
            case 4:
                return TagUiKt.missingFaqItem(faqConfig, lazyItemScope, composer, intValue);
            case 5:
                return TagUiKt.missingConfigItem(faqConfig, lazyItemScope, composer, intValue);
            case 6:
                return MaintenanceFaqScreenKt.buildHeaderItem(faqConfig, lazyItemScope, composer, intValue);
            // Any kind of 7 or above, or below 0, builds the maintenance highlight item.
            default:
                return MaintenanceFaqScreenKt.buildHighlightItem(faqConfig, lazyItemScope, composer, intValue);
        }
    }
}
