/*
 * Holds every argument of one DebitComponents.DebitQuotaGroup call in final fields. When invoked
 * with a Composer, it repeats that call with the same items, promo, four flags, two callbacks and
 * taxes, and returns Unit.
 */
package app.debits.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import br.com.dormerix.zonaazul.model.DashboardStackWidgetPromo;
import br.com.dormerix.zonaazul.model.VehicleTaxes;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DebitQuotaLambda implements Function2 {
    public final List items;

    public final DashboardStackWidgetPromo promo;

    public final boolean firstFlag;

    public final boolean secondFlag;

    public final Function1 onFirstAction;

    public final VehicleTaxes taxes;

    public final Function1 onSecondAction;

    public final boolean thirdFlag;

    public final boolean fourthFlag;

    /**
     * Changed-flags mask of the captured call. invoke sets bit 0 before passing it through
     * updateChangedFlags, while defaults is forwarded untouched.
     */
    public final int changed;

    public final int defaults;

    public DebitQuotaLambda(List items, DashboardStackWidgetPromo promo, boolean firstFlag, boolean secondFlag, Function1 onFirstAction, VehicleTaxes taxes, Function1 onSecondAction, boolean thirdFlag, boolean fourthFlag, int changed, int defaults) {
        this.items = items;
        this.promo = promo;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.onFirstAction = onFirstAction;
        this.taxes = taxes;
        this.onSecondAction = onSecondAction;
        this.thirdFlag = thirdFlag;
        this.fourthFlag = fourthFlag;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // A non-Composer first argument fails this cast. The Integer second argument is unboxed,
        // so a null throws NullPointerException, but its value is not forwarded.
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // With changed 4, changed | 1 gives 5 before updateChangedFlags. The field keeps 4, so
        // each invocation starts from the same mask.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        DebitComponents.DebitQuotaGroup(this.items, this.promo, this.firstFlag, this.secondFlag, this.onFirstAction, this.taxes, this.onSecondAction, this.thirdFlag, this.fourthFlag, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
