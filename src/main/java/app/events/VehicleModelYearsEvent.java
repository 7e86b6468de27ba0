/*
 * Same shape as VehicleModelListEvent but built from a VehicleModelYearsRequest; tickets keeps the
 * caller's raw list reference in a final field.
 */
package app.events;

import app.ui.style.BaseEvent;
import java.util.List;

public final class VehicleModelYearsEvent extends BaseEvent {
  /**
   * Result of a VehicleModelYearsRequest with fixed code 2; the list is raw and untyped.
   */
  public VehicleModelYearsEvent(VehicleModelYearsRequest parent, List tickets) {
    super(parent, 2);
    this.tickets = tickets;
  }

  public final List tickets;
}
