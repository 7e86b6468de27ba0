package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.VehicleModelDetail;

/**
 * The detail field is set after construction, so a reader may find it null.
 */
public final class VehicleModelDetailEvent extends BaseEvent {

    public VehicleModelDetail detail;

    public VehicleModelDetailEvent(Object obj, int i) {
        super(obj, i);
    }
}
