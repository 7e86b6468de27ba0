/*
 * Carries one redeem code as a request body. The one-argument constructor sets the code directly,
 * while the no-arg constructor leaves it null until the setter is called.
 */
package br.com.dormerix.zonaazul.model;

/**
 * Server model: the request body the app sends (redeem code body); its members are the ones the screens and handlers use.
 */
public class RedeemCodeBody implements java.io.Serializable {
    private String initialCode;

    public RedeemCodeBody() {
    }

    public RedeemCodeBody(String initialCode) {
        this.initialCode = initialCode;
    }

    public String getInitialCode() {
        return initialCode;
    }

    public void setInitialCode(String initialCode) {
        this.initialCode = initialCode;
    }
}
