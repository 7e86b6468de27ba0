package app.events;

import app.ui.style.AbstractConfigurator;

/**
 * Carries only the tag and the caller-chosen type; it holds no payload.
 */
public final class EmptyResponseUx2 extends AbstractConfigurator<Object> {

    public EmptyResponseUx2(Object tag, int type) {
        super(tag, type);
    }

}
