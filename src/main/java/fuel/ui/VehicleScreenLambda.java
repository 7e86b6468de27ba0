/*
 * Holds the arguments for a vehicle screen and redraws it when called with a Composer and an
 * Integer. The screen depends only on the constructor used: the first sets selector 0 and draws
 * the dashboard, and the second sets selector 1 and draws the vehicle list select view.
 */
package fuel.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import booking.ui.BookingEditVehicleRegistrationPlateKt;

import br.com.dormerix.zonaazul.model.Vehicle;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class VehicleScreenLambda implements Function2 {

    public final Modifier modifier;
    public final List vehicles;
    public final Vehicle selectedVehicle;
    public final Function0 onAdd;
    public final Function1 onSelect;
    public final int changed;
    public final int changedExtra;
    public final int selector;

    /**
     * Parameters run modifier, vehicles, selectedVehicle, onAdd, onSelect, while the other
     * constructor moves selectedVehicle after the callbacks. Because the types differ, argument
     * order alone picks the constructor and therefore the screen.
     */
    public VehicleScreenLambda(final Modifier modifier, final List vehicles, final Vehicle selectedVehicle, final Function0 onAdd, final Function1 onSelect, final int changed, final int changedExtra) {
        this.selector = 0;
        this.modifier = modifier;
        this.vehicles = vehicles;
        this.selectedVehicle = selectedVehicle;
        this.onAdd = onAdd;
        this.onSelect = onSelect;
        this.changed = changed;
        this.changedExtra = changedExtra;
    }

    public VehicleScreenLambda(final Modifier modifier, final List vehicles, final Function0 onAdd, final Function1 onSelect, final Vehicle selectedVehicle, final int changed, final int changedExtra) {
        this.selector = 1;
        this.modifier = modifier;
        this.vehicles = vehicles;
        this.onAdd = onAdd;
        this.onSelect = onSelect;
        this.selectedVehicle = selectedVehicle;
        this.changed = changed;
        this.changedExtra = changedExtra;
    }

    @Override
    public Object invoke(final Object arg1, final Object arg2) {
        // Each branch forwards the fields in the order its target expects, so the selected vehicle
        // goes third to the dashboard and fifth to the list select view.
        switch (selector) {
            case 0:
                ((Integer) arg2).getClass();
                FuelingUiKt.FuelDashboardScreen(modifier, vehicles, selectedVehicle, onAdd, onSelect, (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(changed | 1), changedExtra);
                break;
            default:
                ((Integer) arg2).intValue();
                BookingEditVehicleRegistrationPlateKt.VehicleListSelect(modifier, vehicles, onAdd, onSelect, selectedVehicle, (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(changed | 1), changedExtra);
                break;
        }
        return Unit.INSTANCE;
    }

}
