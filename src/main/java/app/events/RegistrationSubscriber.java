/*
 * Handles each SocialLoginRequest from the bus by starting a social login call; ApiCallback2 kind
 * 17 posts its outcome back on eventBus, which must be set beforehand.
 */
package app.events;

import api.SocialLoginApi;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class RegistrationSubscriber {
    public SocialLoginApi paymentService;
    public EventBus eventBus;

    @Subscribe
    public void onEvent(SocialLoginRequest request) {
        paymentService
                .socialLogin(request.provider,  request.body)
                .enqueue(new ApiCallback2(17, this, request));
    }

}
