/*
 * BaseEvent subtype that passes any request object and a caller-chosen count straight to
 * BaseEvent.
 */
package app.events;

import app.ui.style.BaseEvent;

public final class CountedEvent extends BaseEvent {
	public CountedEvent(Object request, int count) { super(request, count); }
}
