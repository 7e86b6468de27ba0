/*
 * Carries the phone number for an OTP resend. It has only the default constructor, so the number
 * stays null until setPhoneNumber is called.
 */
package br.com.dormerix.zonaazul.model;

/**
 * Body of the OTP resend (the phone number that gets a new code).
 */
public class ResendOtp {
    private String phoneNumber;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
