/*
 * Carries the ActivationOptions answer for a PrepareActivationEvent, passing that request and the
 * fixed value 2 up to BaseEvent.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.ActivationOptions;

public final class ActivationOptionsEvent extends BaseEvent {
    public final ActivationOptions options;
    public ActivationOptionsEvent(PrepareActivationEvent action, ActivationOptions options) {
        super(action, 2);
        this.options = options;
    }
}
