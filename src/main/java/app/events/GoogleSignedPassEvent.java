/*
 * Carries a raw OkHttp ResponseBody, which can be read only once and must be closed by whoever
 * consumes it.
 */
package app.events;

import app.ui.style.BaseEvent;
import okhttp3.ResponseBody;

/**
 * Carries a raw response body back with the id request that asked for it.
 */
public final class GoogleSignedPassEvent extends BaseEvent {
    public final ResponseBody body;

    public GoogleSignedPassEvent(IdEvent idEvent, ResponseBody body) {
        // Same fixed id 2 as the other result events that wrap their request.
        super(idEvent, 2);
        this.body = body;
    }
}
