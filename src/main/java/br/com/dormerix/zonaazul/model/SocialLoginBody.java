/*
 * Carries a social login token and the user's email as a request body. The two-argument
 * constructor sets both, while the no-arg constructor leaves them null until the setters are
 * called.
 */
package br.com.dormerix.zonaazul.model;

/**
 * Server model: the request body the app sends (social login body); its members are the ones the screens and handlers use.
 */
public class SocialLoginBody implements java.io.Serializable {
    private String token;
    private String email;

    public SocialLoginBody() {
    }

    public SocialLoginBody(String token, String email) {
        this.token = token;
        this.email = email;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
