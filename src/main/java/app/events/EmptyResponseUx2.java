/*
 * BaseEvent subclass with no fields of its own; it forwards the tag and type unchanged.
 */
package app.events;

import app.ui.style.BaseEvent;

public final class EmptyResponseUx2 extends BaseEvent {

    public EmptyResponseUx2(Object tag, int type) {
        super(tag, type);
    }

}
