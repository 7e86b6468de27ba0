package app.events;

import app.ui.style.AbstractConfigurator;
import java.util.List;

/**
 * Event whose methods list is set after construction and may be null.
 */
public final class ListEventJ extends AbstractConfigurator {
    public List methods;

    public ListEventJ(Object source, int type) {
        super(source, type);
    }
}
