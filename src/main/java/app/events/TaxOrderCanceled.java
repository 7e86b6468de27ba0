/*
 * Stores nothing of its own; BaseEvent keeps the request and integer.
 */
package app.events;

import app.ui.style.BaseEvent;

/**
 * Event built from a request object and an integer passed to the base.
 */
public final class TaxOrderCanceled extends BaseEvent {
	public TaxOrderCanceled(Object request, int count) { super(request, count); }
}
