/*
 * Event signalling an empty result, with a caller-chosen source and type.
 */
package app.events;

import app.ui.style.BaseEvent;

public final class EmptyResultEvent extends BaseEvent {
    public EmptyResultEvent(final Object source, final int type) {
        super(source, type);
    }
}
