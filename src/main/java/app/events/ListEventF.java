package app.events;

import app.ui.style.AbstractConfigurator;
import java.util.List;

/**
 * Event whose options list is set after construction and may be null.
 */
public final class ListEventF extends AbstractConfigurator {
    public List options;

    public ListEventF(Object source, int type) {
        super(source, type);
    }
}
