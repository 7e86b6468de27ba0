/*
 * Wraps a vehicle debit request body in one field fixed at construction.
 */
package app.events;

import br.com.dormerix.zonaazul.model.VehicleDebitRequest;

public final class VehicleDebitPayload {
  public VehicleDebitPayload(VehicleDebitRequest body) {
    this.body = body;
  }

  public final VehicleDebitRequest body;
}
