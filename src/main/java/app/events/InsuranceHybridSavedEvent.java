/*
 * Event whose hybrid field starts null and is set after construction. ProductCallback kind 27
 * fills it from a 200 body.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.form.InsuranceHybrid;

public final class InsuranceHybridSavedEvent extends BaseEvent {
  public InsuranceHybrid hybrid;

  public InsuranceHybridSavedEvent(Object request, int tg) {
    super(request, tg);
  }
}
