/*
 * Event built from a PaymentRequestEvent that carries a PaymentMethod, with the constant 2 given
 * as BaseEvent's second argument.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.PaymentMethod;

public final class PaymentMethodSuccess extends BaseEvent {

  public final PaymentMethod method;

  public PaymentMethodSuccess(PaymentRequestEvent holder, PaymentMethod method) {
    super(holder, 2);
    this.method = method;
  }
}
