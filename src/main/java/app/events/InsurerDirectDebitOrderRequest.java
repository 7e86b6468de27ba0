/*
 * Request event wrapping one InsurerCheckoutOrderBody in a final field, so handlers can tell
 * direct-debit orders apart by type.
 */
package app.events;

import br.com.dormerix.zonaazul.model.form.InsurerCheckoutOrderBody;

/**
 * Wraps an insurer checkout order body so it can be posted as its own type.
 */
public final class InsurerDirectDebitOrderRequest {
	public final InsurerCheckoutOrderBody body;
	public InsurerDirectDebitOrderRequest(InsurerCheckoutOrderBody body) {
		this.body = body;
	}
}
