/*
 * Adapts five different screen-content lambdas to one Function4: invoke takes a scope, a state
 * value, the Composer and the changed flags, and forwards them after the three stored values
 * owner, first and second to a static method picked by selector. The stored values are untyped, so
 * each instance must be built with the selector whose casts match them; a mismatch throws
 * ClassCastException only when invoke runs.
 */
package parking.monthly.ui;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.pager.PagerScope;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.insurer.InsurerVehicleModelDetailKt;
import app.vehicle.edit.VehicleTab;
import br.com.dormerix.zonaazul.activity.FineAppealCarouselActivity;
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyBillingDayActivity;
import br.com.dormerix.zonaazul.activity.vehicle.VehicleEditRegisterActivity;
import br.com.dormerix.zonaazul.model.parking.monthly.BillingAlreadyOk;

import billing.BillingDaySelectionCallbacks;
import content.ContentState;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class ScreenContentInvoker implements Function4 {
    public final int selector;
    public final Object owner;
    public final Object first;
    public final Object second;

    /**
     * Any selector is accepted; values other than 0 to 3, including negatives, reach the
     * VehicleEditRegisterActivity branch.
     */
    public ScreenContentInvoker(Object owner, Object first, int selector, Object second) {
        this.selector = selector;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object scope, Object state, Object composer, Object changed) {
        // Selectors 0, 1 and the default expect an AnimatedContentScope, while branches 2 and 3
        // expect a PagerScope with an Integer as the state argument; the default expects a
        // VehicleTab there instead.
        switch (selector) {
            case 0:
                return ParkingMonthlyBillingDayActivity.billingDayScreenContent((ParkingMonthlyBillingDayActivity) owner,
                        (Boolean) first, (BillingAlreadyOk) second, (AnimatedContentScope) scope, (ContentState) state,
                        (Composer) composer, (Integer) changed);
            case 1:
                return ParkingMonthlyBillingDayActivity.billingDayScreenDiscountContent((ParkingMonthlyBillingDayActivity) owner,
                        (BillingDaySelectionCallbacks) first, (BillingAlreadyOk) second, (AnimatedContentScope) scope,
                        (ContentState) state, (Composer) composer, (Integer) changed);
            case 2:
                // Here owner is a List and second an Integer, not an activity and a captured
                // object as in the other branches.
                return InsurerVehicleModelDetailKt.renderVehicleYears((List) owner, (Function2) first, (Integer) second,
                        (PagerScope) scope, (Integer) state, (Composer) composer, (Integer) changed);
            case 3:
                return FineAppealCarouselActivity.composePagerPage((FineAppealCarouselActivity) owner, (PagerState) first,
                        (String) second, (PagerScope) scope, (Integer) state, (Composer) composer, (Integer) changed);
            default:
                return VehicleEditRegisterActivity.renderTabContent((VehicleEditRegisterActivity) owner, (LazyListState) first,
                        (MutableState) second, (AnimatedContentScope) scope, (VehicleTab) state, (Composer) composer,
                        (Integer) changed);
        }
    }
}
