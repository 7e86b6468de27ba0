package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.OTPAuth;

/**
 * Result of a ResendOtpHolder request carrying the returned OTPAuth, state 2.
 */
public final class OtpAuthEvent2 extends BaseEvent {
    public final OTPAuth auth;
    public OtpAuthEvent2(ResendOtpHolder source, OTPAuth auth) {
        super(source, 2);
        this.auth = auth;
    }
}
