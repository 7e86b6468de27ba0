/*
 * Event whose hybrid field starts null and is set after construction. ProductCallback kind 19
 * fills it from a 200 body.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.form.InsuranceHybrid;

public final class InsuranceHybridLoadedEvent extends BaseEvent {
  public InsuranceHybrid hybrid;

  public InsuranceHybridLoadedEvent(Object request, int tg) {
    super(request, tg);
  }
}
