/*
 * Mutable holder for one billing configuration, reassignable after construction.
 */
package app.events;

import br.com.dormerix.zonaazul.model.BillingConfigurationBody;

public final class BillingConfigHolder {
    public BillingConfigurationBody configuration;
}
