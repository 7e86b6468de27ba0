/*
 * Event that carries a PaymentMethod result, while the FormData request goes to BaseEvent with the
 * fixed value 2 as its second argument.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.PaymentMethod;

public final class PaymentMethodEvent extends BaseEvent {
	public final PaymentMethod paymentMethod;
	public PaymentMethodEvent(FormData request, PaymentMethod paymentMethod) {
		super(request, 2);
		this.paymentMethod = paymentMethod;
	}
}
