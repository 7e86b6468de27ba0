/*
 * Payload-free event; source and type pass straight through to BaseEvent.
 */
package app.events;

import app.ui.style.BaseEvent;

public final class CodeEventB extends BaseEvent {
    public CodeEventB(Object source, int type) {
        super(source, type);
    }
}
