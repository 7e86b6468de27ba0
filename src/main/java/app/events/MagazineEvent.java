/*
 * Event with a caller-chosen instance and cmd; its magazine field is not final and starts out
 * null.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.Magazine;

public final class MagazineEvent extends BaseEvent {

    public Magazine magazine;

    public MagazineEvent(Object instance, int cmd) {
        super(instance, cmd);
    }

}
