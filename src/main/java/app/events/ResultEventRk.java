package app.events;

import app.ui.style.AbstractConfigurator;

/**
 * Result event. The caller chooses both the source object and the case number.
 */
public final class ResultEventRk extends AbstractConfigurator {

    public ResultEventRk(Object obj, int i) {
        super(obj, i);
    }
}
