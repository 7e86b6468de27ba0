/*
 * Abstract BaseEvent subclass whose no-argument constructor always passes 0 upward.
 */
package app.events;

import app.ui.style.BaseEvent;

public abstract class BaseEvent2 extends BaseEvent {

    protected BaseEvent2() {
        super(0);
    }

}
