/*
 * Both arguments go to BaseEvent untouched; the event adds no fields of its own.
 */
package app.events;

import app.ui.style.BaseEvent;

/**
 * Carries only the tag and the caller-chosen type; it holds no payload.
 */
public final class PasswordResendByDocumentEvent extends BaseEvent {

    public PasswordResendByDocumentEvent(Object tag, int type) {
        super(tag, type);
    }

}
