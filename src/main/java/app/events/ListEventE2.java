package app.events;

import app.ui.style.AbstractConfigurator;
import java.util.List;

/**
 * Event whose values list is set after construction and may be null.
 */
public final class ListEventE2 extends AbstractConfigurator {
    public List values;

    public ListEventE2(Object source, int type) {
        super(source, type);
    }
}
