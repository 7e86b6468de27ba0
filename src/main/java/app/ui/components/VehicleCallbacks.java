/*
 * Vehicle picker callbacks: select by id or object, cancel, clear.
 */
package app.ui.components;

import br.com.dormerix.zonaazul.model.Vehicle;

public interface VehicleCallbacks {
    void onSelectId(Long id);

    void onSelectVehicle(Vehicle vehicle);

    void onCancel();

    void onClear();
}
