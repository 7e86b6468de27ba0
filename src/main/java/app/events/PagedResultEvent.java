/*
 * Sticky success event from ApiCallback2 kind 3: wraps the ApiPlaceholder request with flags 2 and
 * the PagedResult body.
 */
package app.events;

import br.com.dormerix.zonaazul.model.PagedResult;

import app.ui.style.BaseEvent;

public final class PagedResultEvent extends BaseEvent {

    public final PagedResult pagedResult;

    public PagedResultEvent(ApiPlaceholder ticketHolder, PagedResult result) {
        super(ticketHolder, 2);
        this.pagedResult = result;
    }
}
