/*
 * Carries a monthly parking pre-checkout response along with a MonthlyPreCheckoutRequest. The
 * request goes to BaseEvent together with the fixed value 2, and the response is stored as given.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.parking.monthly.MonthlyParkingPreCheckoutResponse;

public final class MonthlyParkingPreCheckoutEvent extends BaseEvent {

    public final MonthlyParkingPreCheckoutResponse response;

    public MonthlyParkingPreCheckoutEvent(MonthlyPreCheckoutRequest event, MonthlyParkingPreCheckoutResponse response) {
        super(event, 2);
        this.response = response;
    }

}
