/*
 * Accepts only a ResendOtpHolder as source, so the compiler rejects other requests, and it always
 * passes 2 as the mask.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.OTPAuth;

/**
 * Result of a ResendOtpHolder request carrying the returned OTPAuth, state 2.
 */
public final class OtpResentEvent extends BaseEvent {
    public final OTPAuth auth;
    public OtpResentEvent(ResendOtpHolder source, OTPAuth auth) {
        super(source, 2);
        this.auth = auth;
    }
}
