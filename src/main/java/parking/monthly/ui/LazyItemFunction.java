/*
 * Function3 used as a lazy list item body. It carries two captured values and a fixed item index.
 * Kind 0 draws a billing-day card from a click callback and a migration summary; every other kind
 * draws an insurer expiration item. The LazyItemScope, Composer and Integer flags that Compose
 * supplies are forwarded together with the stored values.
 */
package parking.monthly.ui;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.model.Insurer;
import br.com.dormerix.zonaazul.model.parking.monthly.MigrateSummaryResponse;

import app.insurer.ui.InsurerSavedUi;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class LazyItemFunction implements Function3 {

    /**
     * Its type depends on kind: the click Function0 for kind 0 and the Insurer otherwise. The
     * secondary field likewise switches between the summary and a Function2.
     */
    public final Object primary;
    public final Object secondary;
    /**
     * Fixed at construction and passed unchanged to the item composable; it is not taken from the
     * Compose arguments.
     */
    public final int index;
    public final int kind;

    public LazyItemFunction(Object primary, Object secondary, int index, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj0, Object obj1, Object obj2) {
        switch (this.kind) {
            case 0:
                Function0 onClick = (Function0) primary;
                MigrateSummaryResponse summary = (MigrateSummaryResponse) secondary;
                LazyItemScope lazyItemScope2 = (LazyItemScope) obj0;
                Composer composer2 = (Composer) obj1;
                int intValue2 = (Integer) obj2;
                return ParkingMonthlyComposables.BillingDayCardItem(onClick, summary, index, lazyItemScope2, composer2, intValue2);
            default:
                Insurer insurer = (Insurer) primary;
                Function2 onSelect = (Function2) secondary;
                LazyItemScope lazyItemScope = (LazyItemScope) obj0;
                Composer composer = (Composer) obj1;
                int intValue = (Integer) obj2;
                return InsurerSavedUi.expirationItem(insurer, onSelect, index, lazyItemScope, composer, intValue);
        }
    }
}
