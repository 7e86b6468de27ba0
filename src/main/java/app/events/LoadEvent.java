/*
 * BaseEvent subtype that adds nothing and passes its holder and state code straight to the base.
 */
package app.events;

import app.ui.style.BaseEvent;

public final class LoadEvent extends BaseEvent {
    public LoadEvent(Object holder, int state) {
        super(holder, state);
    }
}
