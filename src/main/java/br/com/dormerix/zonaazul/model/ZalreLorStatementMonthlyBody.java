package br.com.dormerix.zonaazul.model;

/**
 * Server model: the request body the app sends (zalre lor statement monthly body); its members are the ones the screens and handlers use.
 */
public class ZalreLorStatementMonthlyBody implements java.io.Serializable {
    private String get;
    private String get2;
    private String registrationPlate;
    private String stringExtra;

    public ZalreLorStatementMonthlyBody() {
    }

    public ZalreLorStatementMonthlyBody(String get, String get2, String registrationPlate, String stringExtra) {
        this.get = get;
        this.get2 = get2;
        this.registrationPlate = registrationPlate;
        this.stringExtra = stringExtra;
    }

    public String getGet() {
        return get;
    }

    public void setGet(String get) {
        this.get = get;
    }

    public String getGet2() {
        return get2;
    }

    public void setGet2(String get2) {
        this.get2 = get2;
    }

    public String getRegistrationPlate() {
        return registrationPlate;
    }

    public void setRegistrationPlate(String registrationPlate) {
        this.registrationPlate = registrationPlate;
    }

    public String getStringExtra() {
        return stringExtra;
    }

    public void setStringExtra(String stringExtra) {
        this.stringExtra = stringExtra;
    }
}
