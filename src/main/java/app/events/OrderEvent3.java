/*
 * BaseEvent subclass with no extra state; data and flags go to BaseEvent.
 */
package app.events;

import app.ui.style.BaseEvent;

public final class OrderEvent3 extends BaseEvent {
    public OrderEvent3(Object data, int flags) {
        super(data, flags);
    }
}
