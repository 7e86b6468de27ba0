/*
 * Mutable holder whose VerifyOtp field stays null until someone assigns it.
 */
package app.events;

import br.com.dormerix.zonaazul.model.VerifyOtp;

public final class OtpHolder {
    public VerifyOtp otp;
}
