/*
 * Turns each EncryptedCardTokenizeRequest from the EventBus into one tokenizeCard call. It wraps
 * the event's text as a text/plain body and enqueues the call with an ApiCallback numbered 28. The
 * api field must be set before events arrive.
 */
package app.events;

import api.CardTokenizerApi;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class FreeTextSubscriber {
    public CardTokenizerApi api;
    public org.greenrobot.eventbus.EventBus bus;

    @org.greenrobot.eventbus.Subscribe
    public final void onEvent(final EncryptedCardTokenizeRequest event) {
        final String text = event.value;
        // Without text the request is sent with no body
        final RequestBody body = text != null ? RequestBody.create(text, MediaType.parse("text/plain")) : null;
        api.tokenizeCard(body).enqueue(new ApiCallback(28, FreeTextSubscriber.this, event));
    }
}
