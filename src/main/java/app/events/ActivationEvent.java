/*
 * Event that carries a CompleteActivation result, handing the cancel request and the fixed value 2
 * to BaseEvent.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.CompleteActivation;

public final class ActivationEvent extends BaseEvent {
	public final CompleteActivation activation;
	public ActivationEvent(CouponActivationCancelRequest request, CompleteActivation res) {
		super(request, 2);
		this.activation = res;
	}
}
