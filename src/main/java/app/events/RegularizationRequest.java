/*
 * Wraps a regularization order request body in a single final field.
 */
package app.events;

import br.com.dormerix.zonaazul.model.RegularizationOrderRequest;

public final class RegularizationRequest {
  public RegularizationRequest(RegularizationOrderRequest body) {
    this.body = body;
  }

  public final RegularizationOrderRequest body;
}
