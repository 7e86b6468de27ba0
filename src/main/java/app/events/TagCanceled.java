/*
 * Holds nothing itself; the holder and method id are kept by BaseEvent.
 */
package app.events;

import app.ui.style.BaseEvent;

/**
 * Success event with no payload beyond its holder and method id.
 */
public final class TagCanceled extends BaseEvent {
    public TagCanceled(Object holder, int apiMethodId) {
        super(holder, apiMethodId);
    }
}
