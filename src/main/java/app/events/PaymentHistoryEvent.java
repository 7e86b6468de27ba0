/*
 * Event that carries a PaymentHistory result, while its PaymentHistoryRequest is handed to
 * BaseEvent along with the fixed value 2.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.parking.monthly.PaymentHistory;

public final class PaymentHistoryEvent extends BaseEvent {
	public final PaymentHistory history;
	public PaymentHistoryEvent(PaymentHistoryRequest request, PaymentHistory history) {
		super(request, 2);
		this.history = history;
	}
}
