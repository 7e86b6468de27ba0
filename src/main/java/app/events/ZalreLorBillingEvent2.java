/*
 * BaseEvent that carries a billing configuration for its holder. The constructor always passes
 * state 2 to the base.
 */
package app.events;

import br.com.dormerix.zonaazul.model.ZalreLorBillingConfiguration;

import app.ui.style.BaseEvent;

public final class ZalreLorBillingEvent2 extends BaseEvent {
    public final ZalreLorBillingConfiguration configuration;

    public ZalreLorBillingEvent2(BillingConfigHolder holder, ZalreLorBillingConfiguration configuration) {
        super(holder, 2);
        this.configuration=configuration;
    }
}
