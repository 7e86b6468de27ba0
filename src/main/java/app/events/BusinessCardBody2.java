package app.events;

import br.com.dormerix.zonaazul.model.BusinessCardBody;

/**
 * Wraps a business card body so it can be posted as its own type.
 */
public final class BusinessCardBody2 {
	public final BusinessCardBody body;
	public BusinessCardBody2(BusinessCardBody body) {
		this.body = body;
	}
}
