/*
 * Holder that keeps one VehicleDebitRequest in a final public field, set at construction.
 */
package app.events;

import br.com.dormerix.zonaazul.model.VehicleDebitRequest;

public final class VehicleDebitBody {
	public final VehicleDebitRequest request;
	public VehicleDebitBody(VehicleDebitRequest request) {
		this.request = request;
	}
}
