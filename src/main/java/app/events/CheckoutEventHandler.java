/*
 * Turns parking and checkout request events from an EventBus into asynchronous ParkingApi calls.
 * The handler registers itself on the bus while it is being built. Each handler takes the data it
 * needs from the incoming event, calls the matching ParkingApi method and enqueues an
 * ApiEventCallback. That callback gets an integer code, this handler and the original event. The
 * three response-body converters are built once in the constructor and kept in public fields.
 */
package app.events;

import retrofit2.Converter;

import api.ApiClient;
import api.ParkingApi;
import br.com.dormerix.zonaazul.model.ParkingCheckout;
import br.com.dormerix.zonaazul.model.ParkingCheckoutError;
import br.com.dormerix.zonaazul.model.ParkingOrder;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import retrofit2.converter.gson.GsonConverterFactory;

public final class CheckoutEventHandler {

    public final ParkingApi api;
    public final EventBus eventBus;

    public final Converter checkoutStream;
    public final Converter orderStream;
    public final Converter checkoutErrorStream;

    public CheckoutEventHandler(ParkingApi api, EventBus eventBus, GsonConverterFactory converters) {
        this.api = api;
        this.eventBus = eventBus;
        // Registration comes before the converter fields are assigned, so the bus can reach this
        // object before its constructor has finished.
        eventBus.register(this);

        checkoutStream = (Converter) converters.responseBodyConverter(ParkingCheckout.class, null, null);
        orderStream = (Converter) converters.responseBodyConverter(ParkingOrder.class, null, null);
        // The checkout-error converter comes from a new factory made by ApiClient, not from the
        // factory passed to this constructor.
        checkoutErrorStream = (Converter) ApiClient.createConverterFactory().responseBodyConverter(ParkingCheckoutError.class, null, null);
    }

    @Subscribe
    public void onEvent(BusinessCardHolder event) {
        // Each handler passes its own code to ApiEventCallback, 16 through 24, so callbacks for
        // different calls can be told apart.
        api.getPlans(event.body).enqueue(new ApiEventCallback(16, this, event));
    }

    @Subscribe
    public void onEvent(OrderLookupEvent event) {
        api.getOrder(event.id).enqueue(new ApiEventCallback(17, this, event));
    }

    @Subscribe
    public void onEvent(CheckoutRequest event) {
        api.checkout(event.request).enqueue(new ApiEventCallback(18, this, event));
    }

    @Subscribe
    public void onEvent(ParkingCheckoutHolder event) {
        api.confirmCheckout(event.request).enqueue(new ApiEventCallback(19, this, event));
    }

    @Subscribe
    public void onEvent(ParkingOrderRequestEvent event) {
        api.sendOrder(event.request).enqueue(new ApiEventCallback(20, this, event));
    }

    @Subscribe
    public void onEvent(CheckoutLookupEvent event) {
        api.getCheckout(event.id).enqueue(new ApiEventCallback(21, this, event));
    }

    @Subscribe
    public void onEvent(ParkingCancelEvent event) {
        throw null;
    }

    @Subscribe
    public void onEvent(ParkingGaragesRequest event) {
        api.requestBusinessCard(event.body).enqueue(new ApiEventCallback(22, this, event));
    }

    @Subscribe
    public void onEvent(TextWrapper event) {
        api.getBusinessCardDetail(event.text).enqueue(new ApiEventCallback(23, this, event));
    }

    @Subscribe
    public void onEvent(TokenEvent event) {
        api.purchaseWithToken(event.token).enqueue(new ApiEventCallback(24, this, event));
    }

}
