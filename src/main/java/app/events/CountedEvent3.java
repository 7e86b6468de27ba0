package app.events;

import app.ui.style.BaseEvent;

/**
 * Event built from a request object and an integer passed to the base.
 */
public final class CountedEvent3 extends BaseEvent {
	public CountedEvent3(Object request, int count) { super(request, count); }
}
