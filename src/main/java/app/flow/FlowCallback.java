/*
 * Turns the outcome of a Retrofit call into an EventBus post, acting only when kind is 15 and
 * ignoring every other kind. The request object travels with each event, so subscribers can tell
 * whose call finished.
 */
package app.flow;

import app.events.CodeEvent;
import app.events.GatewayEvent;
import app.events.UserToken;
import br.com.dormerix.zonaazul.model.GatewayInfo;
import org.greenrobot.eventbus.EventBus;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback of ServiceSubscriber's request-service call (kind 15): the payment gateway a new card is tokenized with.
 * A 2xx reply posts GatewayEvent with the gateway info; any other reply or a transport failure posts CodeEvent, both
 * tagged with the UserToken that asked.
 */
public final class FlowCallback implements Callback {

    public final Object request;
    public final int kind;

    public FlowCallback(Object request, int kind) {
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (kind == 15) {
            // For kind 15 the request must be a UserToken, because this cast runs before the reply
            // is checked.
            UserToken token = (UserToken) request;
            if (response.isSuccessful()) {
                EventBus.getDefault().post(new GatewayEvent(token, (GatewayInfo) response.body()));
            } else {
                EventBus.getDefault().post(new CodeEvent(token, 0));
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        if (kind == 15) {
            // Here the request is posted uncast, whatever type it holds.
            EventBus.getDefault().post(new CodeEvent(request, 0));
        }
    }
}
