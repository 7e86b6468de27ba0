/*
 * Pairs a ZalreLorBillingConfiguration with the ZalreLorBillingRequest used as its tag. BaseEvent
 * receives that request and the constant 2, the same id the other result events here pass.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.ZalreLorBillingConfiguration;

public final class ZalreLorBillingEvent extends BaseEvent {
    public final ZalreLorBillingConfiguration configuration;

    public ZalreLorBillingEvent(ZalreLorBillingRequest zalreLorBillingRequest, ZalreLorBillingConfiguration configuration) {
        super(zalreLorBillingRequest, 2);
        this.configuration = configuration;
    }
}
