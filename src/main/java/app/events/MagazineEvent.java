package app.events;

import app.ui.style.AbstractConfigurator;
import br.com.dormerix.zonaazul.model.Magazine;

/**
 * Event whose magazine field is mutable and stays null until a caller assigns it.
 */
public final class MagazineEvent extends AbstractConfigurator {

    public Magazine magazine;

    public MagazineEvent(Object instance, int cmd) {
        super(instance, cmd);
    }

}
