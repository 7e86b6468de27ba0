/*
 * Result event with no payload. Its int key is whatever the caller passes, not a fixed 2 like the
 * wrapping events use.
 */
package app.events;

import app.ui.style.BaseEvent;

/**
 * Posted when the uploaded policy file was registered (addFileImport answered 2xx); the request is the
 * DebitRequestHolder that asked.
 */
public final class FileUploadedEvent extends BaseEvent {
    public FileUploadedEvent(Object request, int key) {
        super(request, key);
    }
}
