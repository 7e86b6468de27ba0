/*
 * Carries a plate plus two strings, value1 and value2, for an activation request.
 */
package br.com.dormerix.zonaazul.model;

/**
 * Server model: the request body the app sends (zalre lor activate body); its members are the ones the screens and handlers use.
 */
public class ZalreLorActivateBody implements java.io.Serializable {
    private String registrationPlate;
    private String value1;
    private String value2;

    /**
     * The empty constructor leaves all three fields null, to be filled through the setters.
     */
    public ZalreLorActivateBody() {
    }

    /**
     * Arguments go straight into the fields in this order. All three are Strings, so a call with
     * value1 and value2 swapped compiles and sends them reversed.
     */
    public ZalreLorActivateBody(String registrationPlate, String value1, String value2) {
        this.registrationPlate = registrationPlate;
        this.value1 = value1;
        this.value2 = value2;
    }

    public String getRegistrationPlate() {
        return registrationPlate;
    }

    public void setRegistrationPlate(String registrationPlate) {
        this.registrationPlate = registrationPlate;
    }

    public String getValue1() {
        return value1;
    }

    public void setValue1(String value1) {
        this.value1 = value1;
    }

    public String getValue2() {
        return value2;
    }

    public void setValue2(String value2) {
        this.value2 = value2;
    }
}
