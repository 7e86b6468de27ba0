/*
 * Subscribes on the EventBus to four request types and turns each into an InboxApi call. Three of
 * them hand the reply to a ProductCallback built with a kind number, the request and this handler.
 * The mark-read call answers inline with its own success or error event. The constructor registers
 * the handler, so creating it is enough to start listening.
 */
package app.events;

import api.InboxApi;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Turns inbox request events into inbox API calls; ProductCallback kinds 11 and 13 post the replies.
 */
public final class InboxEventHandler {

    public final InboxApi api;
    public final EventBus bus;

    public InboxEventHandler(InboxApi api, EventBus bus) {
        this.api = api;
        this.bus = bus;
        // Registration happens last, after both fields are set, so an event delivered at once
        // still finds api and bus ready.
        bus.register(this);
    }

    @Subscribe
    public void onEvent(TokenHolder event) {
        // The request object goes into the callback so the reply event can carry it back to the
        // screen that posted it.
        api.getInboxItem(event.token).enqueue(new ProductCallback(11, event, this));
    }

    @Subscribe
    public void onEvent(InboxReceiveHolder event) {
        api.receiveInboxItem(event.body).enqueue(new ProductCallback(13, event, this));
    }

    /** Marks an inbox message read (BaseActivity.markInboxItemRead): InboxItemReadedEvent, else ReadInboxItemErrorEvent. */
    @Subscribe
    public void onEvent(final InboxItemReadRequest event) {
        api.readInboxItem(event.first, event.second).enqueue(new retrofit2.Callback<okhttp3.ResponseBody>() {
            @Override
            public void onResponse(retrofit2.Call<okhttp3.ResponseBody> call, retrofit2.Response<okhttp3.ResponseBody> response) {
                // isSuccessful means a 2xx status. Any other status becomes an error event with
                // the response and a null throwable.
                if (response.isSuccessful()) bus.post(new InboxItemReadedEvent(event));
                else bus.post(new ReadInboxItemErrorEvent(event, response, null));
            }

            @Override
            public void onFailure(retrofit2.Call<okhttp3.ResponseBody> call, Throwable t) {
                // No HTTP reply exists here, so the error event gets null for the response and the
                // throwable instead.
                bus.post(new ReadInboxItemErrorEvent(event, null, t));
            }
        });
    }

    @Subscribe
    public void onEvent(StringPairRequest event) {
        // Uses ProductCallback kind 12, which sits between the getInboxItem kind (11) and the
        // receiveInboxItem kind (13).
        api.checkPlate(event.plate, event.type).enqueue(new ProductCallback(12, event, this));
    }
}
