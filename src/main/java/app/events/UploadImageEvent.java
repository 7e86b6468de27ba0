/*
 * Holds an UploadImage and passes the VehicleDebitBody to BaseEvent together with the fixed value
 * 2.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.UploadImage;

public final class UploadImageEvent extends BaseEvent {

    public final UploadImage image;

    public UploadImageEvent(VehicleDebitBody event, UploadImage uploadImage) {
        super(event, 2);
        this.image = uploadImage;
    }

}
