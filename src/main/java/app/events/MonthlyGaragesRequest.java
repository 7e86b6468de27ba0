/*
 * Request event for the monthly garages call, holding one BusinessCardBody in a final field.
 */
package app.events;

import br.com.dormerix.zonaazul.model.BusinessCardBody;

/**
 * Immutable request event that carries one BusinessCardBody, set once in the constructor.
 */
public final class MonthlyGaragesRequest {
  public MonthlyGaragesRequest(BusinessCardBody body) {
    this.body = body;
  }

  public final BusinessCardBody body;
}
