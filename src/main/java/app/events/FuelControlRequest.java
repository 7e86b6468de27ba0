/*
 * Wraps a fuel control body, set once at construction in a final field.
 */
package app.events;

import br.com.dormerix.zonaazul.model.FuelControlBody;

public final class FuelControlRequest {
  public FuelControlRequest(FuelControlBody body) {
    this.body = body;
  }

  public final FuelControlBody body;
}
