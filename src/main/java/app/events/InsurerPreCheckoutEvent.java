/*
 * Event whose preCheckout field starts null and is set after construction. ProductCallback kind 28
 * fills it from a 200 body.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.form.InsurerPreCheckout;

public final class InsurerPreCheckoutEvent extends BaseEvent {
  public InsurerPreCheckout preCheckout;

  public InsurerPreCheckoutEvent(Object request, int tg) {
    super(request, tg);
  }
}
