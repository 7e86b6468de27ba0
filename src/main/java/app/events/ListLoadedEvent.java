/*
 * Success event carrying a raw, unchecked List; it uses the one-argument BaseEvent constructor, so
 * no mask is passed.
 */
package app.events;

import app.ui.style.BaseEvent;
import java.util.List;

/**
 * Success event for the request, with the body the server sent.
 */
public final class ListLoadedEvent extends BaseEvent {

    public final List items;

    public ListLoadedEvent(Object request, List items) {
        super(request);
        this.items = items;
    }
}
