package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.TrustedDeviceSheet;

/**
 * Trusted device sheet result for a TrustedDeviceSheetRequest request. It uses case 2.
 */
public final class TrustedDeviceSheetEvent extends BaseEvent {

    public final TrustedDeviceSheet sheet;

    public TrustedDeviceSheetEvent(TrustedDeviceSheetRequest trustedDeviceSheetRequest, TrustedDeviceSheet trustedDeviceSheet) {
        super(trustedDeviceSheetRequest, 2);
        this.sheet = trustedDeviceSheet;
    }
}
