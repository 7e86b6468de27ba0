/*
 * Carries an UploadUrl for a VehiclePictureRequest source; the action argument is stored as
 * uploadUrl.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.UploadUrl;

public final class UploadUrlEvent extends BaseEvent {
    public final UploadUrl uploadUrl;
    public UploadUrlEvent(VehiclePictureRequest source, UploadUrl action) {
        super(source, 2);
        this.uploadUrl = action;
    }
}
