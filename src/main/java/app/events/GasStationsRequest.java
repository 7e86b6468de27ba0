/*
 * The body is stored unchecked; because the field is final, it cannot be swapped after posting.
 */
package app.events;

import br.com.dormerix.zonaazul.model.BusinessCardBody;

/**
 * Wraps a business card body so it can be posted as its own type.
 */
public final class GasStationsRequest {
	public final BusinessCardBody body;
	public GasStationsRequest(BusinessCardBody body) {
		this.body = body;
	}
}
