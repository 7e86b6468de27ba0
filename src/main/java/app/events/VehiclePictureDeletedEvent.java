/*
 * Exists so subscribers can match it by type; instance and cmd are not checked or kept here.
 */
package app.events;

import app.ui.style.BaseEvent;

/**
 * Thin event type that passes an arbitrary instance and a command code straight to the base.
 */
public final class VehiclePictureDeletedEvent extends BaseEvent {

    public VehiclePictureDeletedEvent(Object instance, int cmd) {
        super(instance, cmd);
    }

}
