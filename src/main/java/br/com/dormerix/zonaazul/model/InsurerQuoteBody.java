/*
 * Serializable request body for an insurer quote: a registration plate and two free strings, text
 * and text2.
 */
package br.com.dormerix.zonaazul.model;

/**
 * Server model: the request body the app sends (insurer quote body); its members are the ones the screens and handlers use.
 */
public class InsurerQuoteBody implements java.io.Serializable {
    /**
     * The plate is passed on as given; nothing here formats or checks it.
     */
    private String registrationPlate;
    private String text;
    private String text2;

    public InsurerQuoteBody() {
    }

    /**
     * Fills all three fields at once; the no-argument constructor leaves them null for the setters
     * to fill one by one.
     */
    public InsurerQuoteBody(String registrationPlate, String text, String text2) {
        this.registrationPlate = registrationPlate;
        this.text = text;
        this.text2 = text2;
    }

    public String getRegistrationPlate() {
        return registrationPlate;
    }

    public void setRegistrationPlate(String registrationPlate) {
        this.registrationPlate = registrationPlate;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText2() {
        return text2;
    }

    public void setText2(String text2) {
        this.text2 = text2;
    }
}
