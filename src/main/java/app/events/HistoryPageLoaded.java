/*
 * Pairs a HistoryTypeHolder with a PagedResult and passes 2 to BaseEvent, unlike HistoryPageEvent,
 * which uses the one-argument constructor.
 */
package app.events;

import br.com.dormerix.zonaazul.model.PagedResult;

import app.ui.style.BaseEvent;

/**
 * Carries a paged result with state fixed at 2 on success.
 */
public final class HistoryPageLoaded extends BaseEvent {
    public final PagedResult result;

    public HistoryPageLoaded(HistoryTypeHolder holder, PagedResult result) {
        super(holder, 2);
        this.result=result;
    }
}
