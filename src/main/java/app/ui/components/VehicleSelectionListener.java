/*
 * Vehicle choice callbacks: select by id or object, or cancel.
 */
package app.ui.components;

import br.com.dormerix.zonaazul.model.Vehicle;

public interface VehicleSelectionListener {
    void onSelectId(Long id);

    void onSelectVehicle(Vehicle vehicle);

    void onCancel();
}
