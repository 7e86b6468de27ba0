/*
 * Mutable holder whose paymentMethod field stays null until a caller assigns it.
 */
package app.events;

import br.com.dormerix.zonaazul.model.PaymentMethod;

public final class PaymentMethodHolder  {
    public PaymentMethod paymentMethod;
    public PaymentMethodHolder() {}
}
