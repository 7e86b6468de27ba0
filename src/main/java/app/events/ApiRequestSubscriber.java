/*
 * Listens on an EventBus for nine request event types and turns each into one asynchronous call on
 * FineAppealApi. Each handler reads the ids, labels or bodies it needs from the event and enqueues
 * the call with a TextCallback. That callback gets a number unique to its handler (13 to 21), this
 * subscriber, false, and the original event. Both public fields start unset, so api must be
 * assigned before any event arrives or the handler throws NullPointerException. EventBus also
 * delivers nothing until the subscriber is registered.
 */
package app.events;

import api.FineAppealApi;

public final class ApiRequestSubscriber {
    public FineAppealApi api;
    public org.greenrobot.eventbus.EventBus bus;

    @org.greenrobot.eventbus.Subscribe
    public final void onEvent(final PairHolder event) {
        // The event's id and label fill the first and third parameters of getFineAppealItem, and
        // the second is always null.
        api.getFineAppealItem(event.id, null, event.label).enqueue(new TextCallback(15, ApiRequestSubscriber.this, false, event));
    }

    @org.greenrobot.eventbus.Subscribe
    public final void onEvent(final EmptyMarker event) {
        api.getFineAppealHome().enqueue(new TextCallback(14, ApiRequestSubscriber.this, false, event));
    }

    @org.greenrobot.eventbus.Subscribe
    public final void onEvent(final FineAppealRequest event) {
        api.createFineAppeal(event.body).enqueue(new TextCallback(13, ApiRequestSubscriber.this, false, event));
    }

    @org.greenrobot.eventbus.Subscribe
    public final void onEvent(final AppealEvent event) {
        api.deleteFineAppealItem(event.id).enqueue(new TextCallback(16, ApiRequestSubscriber.this, false, event));
    }

    @org.greenrobot.eventbus.Subscribe
    public final void onEvent(final LongStringPair event) {
        api.downloadFineAppealItem(event.id, event.label).enqueue(new TextCallback(17, ApiRequestSubscriber.this, false, event));
    }

    @org.greenrobot.eventbus.Subscribe
    public final void onEvent(final MapHolder event) {
        api.shareFineAppealItem(event.id, event.values).enqueue(new TextCallback(18, ApiRequestSubscriber.this, false, event));
    }

    @org.greenrobot.eventbus.Subscribe
    public final void onEvent(final FineAppealOrderEvent event) {
        api.createFineAppealOrder(event.body).enqueue(new TextCallback(19, ApiRequestSubscriber.this, false, event));
    }

    @org.greenrobot.eventbus.Subscribe
    public final void onEvent(final FineAppealOrderFetchRequest event) {
        api.getFineAppealOrder(event.id).enqueue(new TextCallback(20, ApiRequestSubscriber.this, false, event));
    }

    @org.greenrobot.eventbus.Subscribe
    public final void onEvent(final FineAppealOrderCancelRequest event) {
        api.cancelFineAppealOrder(event.id).enqueue(new TextCallback(21, ApiRequestSubscriber.this, false, event));
    }
}
