/*
 * Unlike the other wrappers, this calls BaseEvent's one-argument constructor, so no int code is
 * given, and the source is untyped.
 */
package app.events;

import br.com.dormerix.zonaazul.model.PagedResult;

import app.ui.style.BaseEvent;

/**
 * Success event for the request, with the body the server sent.
 */
public final class HistoryPageEvent extends BaseEvent {

    /**
     * Stored as given, with no null check.
     */
    public final PagedResult pagedResult;

    public HistoryPageEvent(Object request, PagedResult pagedResult) {
        super(request);
        this.pagedResult = pagedResult;
    }
}
