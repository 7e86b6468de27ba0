/*
 * Event that carries a raw, untyped List result, with the Placeholder and the value 2 handed to
 * BaseEvent.
 */
package app.events;

import app.ui.style.BaseEvent;

import java.util.List;

public final class ItemsEvent extends BaseEvent {
	public final List items;
	public ItemsEvent(Placeholder placeholder, List res) {
		super(placeholder, 2);
		this.items = res;
	}
}
