package app.events;

import app.ui.style.AbstractConfigurator;

/**
 * Result event with no payload; the caller supplies the state value.
 */
public final class ResultEventB extends AbstractConfigurator {
    public ResultEventB(Object source, int valor) {
        super(source, valor);
    }
}
