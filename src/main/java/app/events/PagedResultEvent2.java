package app.events;

import br.com.dormerix.zonaazul.model.PagedResult;

import app.ui.style.BaseEvent;

/**
 * Carries a paged result with state fixed at 2 on success.
 */
public final class PagedResultEvent2 extends BaseEvent {
    public final PagedResult result;

    public PagedResultEvent2(HistoryTypeHolder holder, PagedResult result) {
        super(holder, 2);
        this.result=result;
    }
}
