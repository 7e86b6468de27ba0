/*
 * Request event for the transmission answers call, holding the InsurerFormAnswersBody it was built
 * with in a final field.
 */
package app.events;

import br.com.dormerix.zonaazul.model.form.InsurerFormAnswersBody;

/**
 * Immutable request event that carries one InsurerFormAnswersBody, set once in the constructor.
 */
public final class InsurerTransmissionAnswersRequest {
  public InsurerTransmissionAnswersRequest(InsurerFormAnswersBody body) {
    this.body = body;
  }

  public final InsurerFormAnswersBody body;
}
