package app.events;

import app.ui.style.AbstractConfigurator;

/**
 * Carries only the tag and the caller-chosen type; it holds no payload.
 */
public final class EmptyResponseV0 extends AbstractConfigurator<Object> {

    public EmptyResponseV0(Object tag, int type) {
        super(tag, type);
    }

}
