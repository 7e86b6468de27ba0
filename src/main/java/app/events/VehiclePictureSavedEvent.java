/*
 * Same constructor shape as VehiclePictureDeletedEvent; only the class tells the two apart.
 */
package app.events;

import app.ui.style.BaseEvent;

/**
 * Event whose payload and integer key are passed through to BaseEvent unchanged.
 */
public final class VehiclePictureSavedEvent extends BaseEvent {
    public VehiclePictureSavedEvent(Object payload, int key) {
        super(payload, key);
    }
}
