/*
 * Serializable request body of four strings: c, a, f and code. All four start null and are set one
 * by one through the setters before the body is sent.
 */
package br.com.dormerix.zonaazul.model;

/**
 * Server model: the request body the app sends (fuel code request); its members are the ones the screens and handlers use.
 */
public class FuelCodeRequest implements java.io.Serializable {
    private String c;
    private String a;
    private String f;
    private String code;

    public FuelCodeRequest() {
    }

    public String getC() {
        return c;
    }

    public void setC(String c) {
        this.c = c;
    }

    public String getA() {
        return a;
    }

    public void setA(String a) {
        this.a = a;
    }

    public String getF() {
        return f;
    }

    public void setF(String f) {
        this.f = f;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
