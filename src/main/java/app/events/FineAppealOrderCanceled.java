/*
 * Has no fields of its own; readers get only what BaseEvent stores.
 */
package app.events;

import app.ui.style.BaseEvent;

/**
 * Result event. The caller chooses both the source object and the case number.
 */
public final class FineAppealOrderCanceled extends BaseEvent {

    public FineAppealOrderCanceled(Object obj, int i) {
        super(obj, i);
    }
}
