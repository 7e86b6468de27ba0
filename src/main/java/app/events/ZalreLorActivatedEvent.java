/*
 * Only a ZalreLorActivateHolder can be the source, so the status stays paired with that request
 * type; the final status reference is not null-checked.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.ZalreLorActivateStatus;

/**
 * Result of a ZalreLorActivateHolder request carrying the activation status, state 2.
 */
public final class ZalreLorActivatedEvent extends BaseEvent {
    public final ZalreLorActivateStatus status;
    public ZalreLorActivatedEvent(ZalreLorActivateHolder action, ZalreLorActivateStatus status) {
        super(action, 2);
        this.status = status;
    }
}
