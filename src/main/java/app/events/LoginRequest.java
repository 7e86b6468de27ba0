/*
 * Request event bundling all sign-in inputs in eight final string fields, any of which may be
 * null.
 */
package app.events;

/** Asks the server to sign in (AuthApi.login): by document and password, social token, refresh token or phone and OTP. */
public final class LoginRequest {
    public final String socialProvider;
    public final String token;
    public final String email;
    public final String document;
    public final String password;
    public final String refreshToken;
    public final String phoneNumber;
    public final String otp;

    /**
     * Eight String parameters in a fixed order: swapping two compiles without error, so check the
     * order at each call site. Nothing is validated here; every value is stored as given.
     */
    public LoginRequest(String socialProvider, String token, String email, String document, String password,
                        String refreshToken, String phoneNumber, String otp) {
        this.socialProvider = socialProvider;
        this.token = token;
        this.email = email;
        this.document = document;
        this.password = password;
        this.refreshToken = refreshToken;
        this.phoneNumber = phoneNumber;
        this.otp = otp;
    }
}
