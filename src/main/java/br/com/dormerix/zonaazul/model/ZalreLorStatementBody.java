/*
 * Requests one page of the statement, with three further values and a plate. Every field is boxed
 * or a String, so any of them may be null.
 */
package br.com.dormerix.zonaazul.model;

/**
 * Server model: the request body the app sends (zalre lor statement body); its members are the ones the screens and handlers use.
 */
public class ZalreLorStatementBody implements java.io.Serializable {
    private Integer page;
    private Integer value1;
    private String value2;
    private String value3;
    private String registrationPlate;

    public ZalreLorStatementBody() {
    }

    /**
     * Arguments map one-to-one onto the fields in order: page, value1 (an Integer), value2 and
     * value3 (Strings), then the plate. Swapping the two middle Strings or the plate compiles
     * silently.
     */
    public ZalreLorStatementBody(Integer page, Integer value1, String value2, String value3, String registrationPlate) {
        this.page = page;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.registrationPlate = registrationPlate;
    }

    public Integer getPage() {
        return page;
    }

    /**
     * Lets the same body be reused with a new page number while the other values stay as they are.
     */
    public void setPage(Integer page) {
        this.page = page;
    }

    public Integer getValue1() {
        return value1;
    }

    public void setValue1(Integer value1) {
        this.value1 = value1;
    }

    public String getValue2() {
        return value2;
    }

    public void setValue2(String value2) {
        this.value2 = value2;
    }

    public String getValue3() {
        return value3;
    }

    public void setValue3(String value3) {
        this.value3 = value3;
    }

    public String getRegistrationPlate() {
        return registrationPlate;
    }

    public void setRegistrationPlate(String registrationPlate) {
        this.registrationPlate = registrationPlate;
    }
}
