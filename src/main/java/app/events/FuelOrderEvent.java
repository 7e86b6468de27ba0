/*
 * Carries one FuelOrderRequest in a final field, stored by reference as passed.
 */
package app.events;

import br.com.dormerix.zonaazul.model.FuelOrderRequest;

public final class FuelOrderEvent {

    public final FuelOrderRequest request;

    public FuelOrderEvent(FuelOrderRequest request) {
        this.request = request;
    }

}
