/*
 * Success event pairing the CityContext request with its City result, with flags 2.
 */
package app.events;

import br.com.dormerix.zonaazul.model.City;

import app.ui.style.BaseEvent;

public final class CityEvent extends BaseEvent {
    public final City city;
    public CityEvent(CityContext cityContext, City city) {
        super(cityContext, 2);
        this.city = city;
    }
}
