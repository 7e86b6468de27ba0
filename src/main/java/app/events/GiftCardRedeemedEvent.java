/*
 * The ResponseBody is passed on unread. Whoever consumes it should read it once and close it,
 * since OkHttp bodies hold the underlying connection.
 */
package app.events;

import app.ui.style.BaseEvent;
import okhttp3.ResponseBody;

/**
 * Result of a RedeemCodeHolder redeem call carrying the raw body, state 2.
 */
public final class GiftCardRedeemedEvent extends BaseEvent {
    public final ResponseBody body;
    public GiftCardRedeemedEvent(RedeemCodeHolder source, ResponseBody body) {
        super(source, 2);
        this.body = body;
    }
}
