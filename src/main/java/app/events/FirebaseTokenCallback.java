/*
 * Retrofit callback that only logs the result of sending a push token. It logs the HTTP code on
 * any response and the exception on failure, and it posts no event and changes no state.
 */
package app.events;

import android.util.Log;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback of EventDispatcher's push-token call. The token was saved for the user before the call
 * was enqueued, so the reply is only logged.
 */
public final class FirebaseTokenCallback implements Callback {

    public final EventDispatcher dispatcher;
    public final long userId;
    public final String token;
    public final FirebaseTokenEvent event;

    public FirebaseTokenCallback(EventDispatcher dispatcher, long userId, String token, FirebaseTokenEvent event) {
        this.dispatcher = dispatcher;
        this.userId = userId;
        this.token = token;
        this.event = event;
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Retrofit calls onResponse whenever the server answered, including error statuses, so a
        // 4xx or 5xx code is also logged here at info level.
        Log.i("ApiClient: ", "sendFirebaseToken " + userId + ": " + response.code());
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Only network or conversion errors reach here. Passing the throwable to Log.e writes its
        // stack trace next to the userId.
        Log.e("ApiClient: ", "sendFirebaseToken " + userId + " failed", t);
    }
}
