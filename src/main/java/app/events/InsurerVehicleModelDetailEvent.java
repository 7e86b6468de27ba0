/*
 * Immutable wrapper holding a single InsurerVehicleModelDetailBody, which is set once in the
 * constructor.
 */
package app.events;

import br.com.dormerix.zonaazul.model.form.InsurerVehicleModelDetailBody;

public final class InsurerVehicleModelDetailEvent {
    public final InsurerVehicleModelDetailBody body;

    public InsurerVehicleModelDetailEvent(InsurerVehicleModelDetailBody body) {
        this.body = body;
    }
}
