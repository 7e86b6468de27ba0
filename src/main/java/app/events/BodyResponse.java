package app.events;

import app.ui.style.BaseEvent;
import okhttp3.ResponseBody;

/**
 * Wraps the raw ResponseBody of a request tagged by a CrlvDownloadRequest, so listeners can match
 * the result to its request.
 */
public final class BodyResponse extends BaseEvent {

    public final ResponseBody body;

    public BodyResponse(CrlvDownloadRequest holder, ResponseBody body) {
        // The type is always 2 here, unlike the Empty*Response classes, which take it from the
        // caller.
        super(holder, 2);
        this.body = body;
    }

}
