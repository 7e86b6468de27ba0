/*
 * Event whose form field is public and mutable and stays null until assigned after construction.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.form.FormPorto;

public final class PortoFormEvent extends BaseEvent {
    public FormPorto form;

    public PortoFormEvent(Object source, int type) {
        super(source, type);
    }
}
