/*
 * Holder that keeps one CancelTagRequest in a final public field, set once at construction.
 */
package app.events;

import br.com.dormerix.zonaazul.model.CancelTagRequest;

public final class CancelTagBody {
	public final CancelTagRequest request;
	public CancelTagBody(CancelTagRequest request) {
		this.request = request;
	}
}
