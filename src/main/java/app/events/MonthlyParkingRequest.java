/*
 * Immutable wrapper that holds a single monthly parking order request, set once in the
 * constructor.
 */
package app.events;

import br.com.dormerix.zonaazul.model.parking.monthly.MonthlyParkingOrderRequest;

public final class MonthlyParkingRequest {
    public final MonthlyParkingOrderRequest request;

    public MonthlyParkingRequest(MonthlyParkingOrderRequest request) {
        this.request=request;
    }
}
