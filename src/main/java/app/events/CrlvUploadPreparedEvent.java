/*
 * Success event that only a VehicleDebitEvent can source; the constructor passes 2 to BaseEvent
 * before setting the image, and the image field cannot change after that.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.UploadImage;

public final class CrlvUploadPreparedEvent extends BaseEvent {
  /**
   * Result of a VehicleDebitEvent request with the fixed code 2; the uploaded image is kept as
   * received.
   */
  public CrlvUploadPreparedEvent(VehicleDebitEvent parent, UploadImage image) {
    super(parent, 2);
    this.image = image;
  }

  public final UploadImage image;
}
