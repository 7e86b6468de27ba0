/*
 * Wrapper that holds one ParkingAccessPreCheckoutRequest in a final public field, assigned once by
 * the only constructor.
 */
package app.events;

import br.com.dormerix.zonaazul.model.parking.access.ParkingAccessPreCheckoutRequest;

public final class ParkingAccessPreCheckoutBody {
	public final ParkingAccessPreCheckoutRequest request;
	public ParkingAccessPreCheckoutBody(ParkingAccessPreCheckoutRequest request) {
		this.request = request;
	}
}
