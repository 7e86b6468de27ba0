/*
 * Payload-free event whose source and type are handed to BaseEvent as is.
 */
package app.events;

import app.ui.style.BaseEvent;

public final class CountEvent2 extends BaseEvent {
    public CountEvent2(Object source, int type) {
        super(source, type);
    }
}
