/*
 * Success event storing its items as an untyped Object, so readers must cast; it uses BaseEvent's
 * one-argument constructor.
 */
package app.events;

import app.ui.style.BaseEvent;

/**
 * Success event for the request, with the body the server sent.
 */
public final class BusinessCardListEvent extends BaseEvent {

    public final Object items;

    public BusinessCardListEvent(Object request, Object items) {
        super(request);
        this.items = items;
    }
}
