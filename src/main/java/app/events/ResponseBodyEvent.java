/*
 * Carries an OkHttp ResponseBody and its content type string for a LongStringPair source; source
 * and 2 go to BaseEvent.
 */
package app.events;

import app.ui.style.BaseEvent;
import okhttp3.ResponseBody;

public final class ResponseBodyEvent extends BaseEvent {
    public final ResponseBody body;
    public final String contentType;
    public ResponseBodyEvent(LongStringPair source, ResponseBody body, String contentType) {
        super(source, 2);
        this.body = body;
        this.contentType = contentType;
    }
}
