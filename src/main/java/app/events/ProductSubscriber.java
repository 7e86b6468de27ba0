/*
 * Serves help-category requests from the EventBus through HelpCenterApi. One handler fetches a
 * single category or searches by text, and the other fetches the full list. Each enqueues a
 * ProductCallback numbered 6 or 5 along with this subscriber and the event.
 */
package app.events;

import api.HelpCenterApi;

public final class ProductSubscriber {
    public HelpCenterApi api;
    public org.greenrobot.eventbus.EventBus bus;

    @org.greenrobot.eventbus.Subscribe
    public final void onEvent(final IdAndTextHolder event) {
        final Long id = event.id;
        // A positive id is looked up directly, otherwise the text is searched
        (id != null && id > 0 ? api.getHelpCategory(id, null) : api.findHelpCategory(event.text))
                .enqueue(new ProductCallback(6, ProductSubscriber.this, event));
    }

    @org.greenrobot.eventbus.Subscribe
    public final void onEvent(final ProductEvent event) {
        api.getHelpCategories().enqueue(new ProductCallback(5, ProductSubscriber.this, event));
    }
}
