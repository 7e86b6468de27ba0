package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.Fueling;

/**
 * Fueling result built from an FuelControlLoadRequest event with the value 2.
 */
public final class FuelingEvent extends BaseEvent {

    public final Fueling fueling;

    public FuelingEvent(FuelControlLoadRequest event, Fueling fueling) {
        super(event, 2);
        this.fueling = fueling;
    }

}
