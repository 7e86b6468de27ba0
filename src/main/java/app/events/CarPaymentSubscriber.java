package app.events;

import api.TollApi;
import vz.d_2;
import vz.j_2;

/**
 * Turns each PlateData event into a toll lookup for a car and hands the result to
 * ResponseCallback3.
 */
public final class CarPaymentSubscriber {

    public final TollApi api;
    public final d_2 eventBus;

    public CarPaymentSubscriber(TollApi api, d_2 eventBus) {
        this.api = api;
        this.eventBus = eventBus;

        // Registers this object on eventBus in the constructor, so the @j_2 handlers receive
        // events as soon as the object exists.
        eventBus.k(this);
    }

    @j_2
    public void onEvent(PlateData event) {
        // The vehicle kind is always sent as the literal "CAR", whatever PlateData holds. The
        // event is passed along so the callback can tag its result with it.
        api.getTolls(event.plate, event.model, event.color, "CAR", event.year).enqueue(new ResponseCallback3(5, this, event));
    }

}
