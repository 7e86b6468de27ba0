package app.events;

import app.ui.style.BaseEvent;

/**
 * Thin event type that passes an arbitrary instance and a command code straight to the base.
 */
public final class CodeEvent3 extends BaseEvent {

    public CodeEvent3(Object instance, int cmd) {
        super(instance, cmd);
    }

}
