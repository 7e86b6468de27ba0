/*
 * Wraps one MonthlyParkingPreCheckoutRequest in a final field, giving the monthly parking
 * pre-checkout body a distinct type of its own.
 */
package app.events;

import br.com.dormerix.zonaazul.model.parking.monthly.MonthlyParkingPreCheckoutRequest;

public final class MonthlyPreCheckoutRequest {

    public final MonthlyParkingPreCheckoutRequest request;

    public MonthlyPreCheckoutRequest(MonthlyParkingPreCheckoutRequest monthlyParkingPreCheckoutRequest) {
        this.request = monthlyParkingPreCheckoutRequest;
    }
}
