/*
 * Mutable holder for one ResendOtp; the field stays null until it is assigned.
 */
package app.events;

import br.com.dormerix.zonaazul.model.ResendOtp;

public final class ResendOtpHolder {

    public ResendOtp resendOtp;

}
