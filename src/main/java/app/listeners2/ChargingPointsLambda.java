/*
 * Dispatches one Compose content lambda for the recharging-points details screen by kind. Kind 0
 * renders the theme, kind 1 the scaffold, and any other value the toolbar. Each is a static method
 * on the activity that takes the activity, the Composer and the unboxed Int, and invoke returns
 * its result directly.
 */
package app.listeners2;

import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.activity.ElectricRechargingPointsDetailsActivity;

import kotlin.jvm.functions.Function2;

public final class ChargingPointsLambda implements Function2 {
    public final int kind;

    public final ElectricRechargingPointsDetailsActivity activity;

    public ChargingPointsLambda(ElectricRechargingPointsDetailsActivity electricRechargingPointsDetailsActivity, int i) {
        this.kind = i;
        this.activity = electricRechargingPointsDetailsActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ElectricRechargingPointsDetailsActivity.renderTheme(this.activity, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return ElectricRechargingPointsDetailsActivity.renderScaffold(this.activity, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return ElectricRechargingPointsDetailsActivity.renderToolbar(this.activity, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
