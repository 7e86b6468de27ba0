/*
 * Success event for the magazine article call, with request and mask passed to BaseEvent.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.MagazineArticle;

/**
 * Success event of the article request (MagazineArticleRequest slug); the article is set after construction.
 */
public final class MagazineArticleEvent extends BaseEvent {

    /**
     * Mutable; null until assigned after construction.
     */
    public MagazineArticle article;

    public MagazineArticleEvent(Object request, int mask) {
        super(request, mask);
    }
}
