/*
 * Success event that only a CcbPreviewHolder can source, wrapping the raw okhttp ResponseBody of
 * the reply.
 */
package app.events;

import app.ui.style.BaseEvent;
import okhttp3.ResponseBody;

/**
 * Success event for a response body. It passes the request holder and case 2 to the base class.
 */
public final class CcbPreviewEvent extends BaseEvent {

    /**
     * An okhttp ResponseBody is a one-shot stream: reading it consumes it, and it should be closed
     * after use.
     */
    public final ResponseBody body;

    public CcbPreviewEvent(CcbPreviewHolder ccbPreviewHolder, ResponseBody responseBody) {
        // Every result event built from a request holder passes 2 here.
        super(ccbPreviewHolder, 2);
        this.body = responseBody;
    }
}
