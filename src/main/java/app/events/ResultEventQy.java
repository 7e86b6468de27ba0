package app.events;

import app.ui.style.AbstractConfigurator;

/**
 * Result event. The caller chooses both the source object and the case number.
 */
public final class ResultEventQy extends AbstractConfigurator {

    public ResultEventQy(Object obj, int i) {
        super(obj, i);
    }
}
