/*
 * Holds a fine appeal body in a single final field.
 */
package app.events;

import br.com.dormerix.zonaazul.model.FineAppealBody;

public final class FineAppealRequest {
  public FineAppealRequest(FineAppealBody body) {
    this.body = body;
  }

  public final FineAppealBody body;
}
