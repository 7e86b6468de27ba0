/*
 * Holds an OTPAuth result next to a ValueFlag event, which is passed to BaseEvent with the fixed
 * value 2.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.OTPAuth;

public final class OtpAuthEvent extends BaseEvent {

    public final OTPAuth auth;

    public OtpAuthEvent(ValueFlag event, OTPAuth otpAuth) {
        super(event, 2);
        this.auth = otpAuth;
    }

}
