/*
 * Event carrying a PaymentMethod, with its PaymentLoadRequest as source and the fixed code 2.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.PaymentMethod;

public final class PaymentMethodEvent6 extends BaseEvent {
  public PaymentMethodEvent6(PaymentLoadRequest parent, PaymentMethod method) {
    super(parent, 2);
    this.method = method;
  }

  public final PaymentMethod method;
}
