/*
 * Event built from a VehicleLoadRequest that carries the loaded Vehicle, with the constant 2
 * passed as BaseEvent's second argument.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.Vehicle;

public final class VehicleSuccess extends BaseEvent {
  public final Vehicle vehicle;

  public VehicleSuccess(VehicleLoadRequest holder, Vehicle vehicle) {
    super(holder, 2);
    this.vehicle = vehicle;
  }
}
