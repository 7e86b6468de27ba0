package app.events;

import app.ui.style.AbstractConfigurator;

/**
 * Result event with no payload; the caller supplies the state value.
 */
public final class ResultEventA extends AbstractConfigurator {
    public ResultEventA(Object source, int valor) {
        super(source, valor);
    }
}
