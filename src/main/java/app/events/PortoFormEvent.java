package app.events;

import app.ui.style.AbstractConfigurator;
import br.com.dormerix.zonaazul.model.form.FormPorto;

/**
 * Event whose form is set after construction and may be null until then.
 */
public final class PortoFormEvent extends AbstractConfigurator {
    public FormPorto form;

    public PortoFormEvent(Object source, int type) {
        super(source, type);
    }
}
