package app.events;

import api.TollApi;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Turns each PlateData event into a toll lookup for a car and hands the result to
 * ResponseCallback3.
 */
public final class CarPaymentSubscriber {

    public final TollApi api;
    public final EventBus eventBus;

    public CarPaymentSubscriber(TollApi api, EventBus eventBus) {
        this.api = api;
        this.eventBus = eventBus;

        // Registers this object on eventBus in the constructor, so the @Subscribe handlers receive
        // events as soon as the object exists.
        eventBus.register(this);
    }

    @Subscribe
    public void onEvent(PlateData event) {
        // The vehicle kind is always sent as the literal "CAR", whatever PlateData holds. The
        // event is passed along so the callback can tag its result with it.
        api.getTolls(event.plate, event.model, event.color, "CAR", event.year).enqueue(new ResponseCallback3(5, this, event));
    }

}
