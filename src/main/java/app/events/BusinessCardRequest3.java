package app.events;

import br.com.dormerix.zonaazul.model.BusinessCardBody;

/**
 * Immutable request event that carries one BusinessCardBody, set once in the constructor.
 */
public final class BusinessCardRequest3 {
  public BusinessCardRequest3(BusinessCardBody body) {
    this.body = body;
  }

  public final BusinessCardBody body;
}
