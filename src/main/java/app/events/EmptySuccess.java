/*
 * BaseEvent subtype with no payload that forwards holder and apiMethodId unchanged.
 */
package app.events;

import app.ui.style.BaseEvent;

public final class EmptySuccess extends BaseEvent {
    public EmptySuccess(Object holder, int apiMethodId) {
        super(holder, apiMethodId);
    }
}
