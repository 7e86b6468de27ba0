/*
 * Carries one PaymentMethod answering an OrderFilter request, the same event type PaymentMethodApi
 * sends to getWalletPayment.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.PaymentMethod;

public final class PaymentMethodEvent2 extends BaseEvent {
    public final PaymentMethod method;
    public PaymentMethodEvent2(OrderFilter source, PaymentMethod method) {
        super(source, 2);
        this.method = method;
    }
}
