package app.events;

import api.SocialLoginApi;
import bus.EventDispatcher;
import bus.SubscribeEvent;

/**
 * Turns each social login request into an API call whose answer comes back through callback kind
 * 17.
 */
public final class RegistrationSubscriber {
    public SocialLoginApi paymentService;
    public EventDispatcher eventBus;

    @SubscribeEvent
    public void onEvent(SocialLoginRequest request) {
        // The subscriber is passed as owner and the request as data, the order kind 17 expects.
        paymentService
                .socialLogin(request.provider,  request.body)
                .enqueue(new ApiCallback2(17, this, request));
    }

}
