/*
 * Defers rendering of a tax debit's ticket item or its footer until invoke receives a Composer and
 * an Integer, reusing the same info and flag words each time.
 */
package app.debits.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import br.com.dormerix.zonaazul.model.TaxDebitInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TicketDebitLambda implements Function2 {

    /**
     * 0 selects the item; any other value, not only 1, selects the footer.
     */
    public final int selector;

    public final TaxDebitInfo info;
    public final int changedFlags;
    public final int defaultFlags;

    public TicketDebitLambda(TaxDebitInfo taxDebitInfo, int changed, int defaults, int selector) {
        this.selector = selector;
        this.info = taxDebitInfo;
        this.changedFlags = changed;
        this.defaultFlags = defaults;
    }

    public final Object invoke(Object obj, Object obj2) {

        switch (selector) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Both branches OR changedFlags with 1 before updateChangedFlags and pass
                // defaultFlags unchanged, so changedFlags 2 becomes 3.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                LicensingUi.TicketDebitItem(info, composer, updateChangedFlags, defaultFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                LicensingUi.TicketDebitItemFooter(info, composer2, updateChangedFlags2, defaultFlags);
                return Unit.INSTANCE;
        }
    }

}
