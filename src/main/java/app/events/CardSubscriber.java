/*
 * Sends MagazineApi requests for two event classes: an article fetch by the event's value, and a
 * paged article search. Each call is enqueued with a TextCallback that gets an integer, this
 * subscriber, false and the event.
 */
package app.events;

import api.MagazineApi;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class CardSubscriber {

    /**
     * Nothing in this class assigns api, so it must be set before either handler runs.
     */
    public MagazineApi api;
    public EventBus eventBus;

    @Subscribe
    public void onEvent(MagazineArticleRequest event) {

        api.getArticle(event.value).enqueue(new TextCallback(11, this, false, event));

    }

    @Subscribe
    public void onEvent(ArticlesRequest event) {

        // The fourth search argument is always true, whatever the event holds.
        api.searchArticles(event.query, event.category, event.sort, true, event.page).enqueue(new TextCallback(12, this, false, event));

    }

}
