/*
 * Event that carries a FineAppeal result, while the PairHolder goes to BaseEvent together with the
 * fixed value 2.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.FineAppeal;

public final class FineAppealEvent extends BaseEvent {
	public final FineAppeal appeal;
	public FineAppealEvent(PairHolder pairHolder, FineAppeal res) {
		super(pairHolder, 2);
		this.appeal = res;
	}
}
