package app.events;

import br.com.dormerix.zonaazul.model.form.InsurerCheckoutOrderBody;

/**
 * Wraps an insurer checkout order body so it can be posted as its own type.
 */
public final class InsurerCheckoutOrderBody2 {
	public final InsurerCheckoutOrderBody body;
	public InsurerCheckoutOrderBody2(InsurerCheckoutOrderBody body) {
		this.body = body;
	}
}
