/*
 * Immutable pair of an alert key string and a MaintenanceAlertRequest. Both references are stored
 * as given, with no null checks.
 */
package app.events;

import br.com.dormerix.zonaazul.model.MaintenanceAlertRequest;

public final class MaintenanceAlertParams {
  public final String alertKey;
  public final MaintenanceAlertRequest request;

  public MaintenanceAlertParams(String alertKey, MaintenanceAlertRequest request) {
    this.alertKey = alertKey;
    this.request = request;
  }
}
