/*
 * Has only the implicit constructor, so both the phone number and the code start null and must be
 * set before the body is sent.
 */
package br.com.dormerix.zonaazul.model;

/**
 * Body of the OTP check (the code the user typed for the phone number).
 */
public class VerifyOtp {
    private String phoneNumber;
    private String otp;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }
}
