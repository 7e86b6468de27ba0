/*
 * Result event carrying vehicle brand models by year; the source is the body holder that asked,
 * and the type is always 2.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.VehicleBrandModelYears;

final public class BrandModelEvent extends BaseEvent {

    public final VehicleBrandModelYears brandModels;

    public BrandModelEvent(VehicleBrandModelBodyHolder bodyHolder,
                           VehicleBrandModelYears brandModelYears) {
        super(bodyHolder, 2);
        this.brandModels = brandModelYears;
    }
}
