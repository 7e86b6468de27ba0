/*
 * Only holds and returns the four values; nothing here checks that month lies in 1 to 12 or that
 * the e-mail is well formed, so callers must do it.
 */
package br.com.dormerix.zonaazul.model;

/**
 * Server model: the request body of the monthly toll statement sent by e-mail (ZalreLorApi.sendStatementEmail): the
 * month (1-12) and year of the statement, the vehicle's plate (null for all vehicles) and the e-mail to send it to.
 */
public class ZalreLorStatementMonthlyBody implements java.io.Serializable {
    private Integer month;
    /**
     * Taken as the caller passes it; no range is applied here.
     */
    private Integer year;
    private String registrationPlate;
    private String email;

    public ZalreLorStatementMonthlyBody() {
    }

    /**
     * Takes month before year, and both are Integer, so a swapped pair compiles and sends the year
     * as the month.
     */
    public ZalreLorStatementMonthlyBody(Integer month, Integer year, String registrationPlate, String email) {
        this.month = month;
        this.year = year;
        this.registrationPlate = registrationPlate;
        this.email = email;
    }

    public Integer getMonth() {
        return month;
    }

    public void setMonth(Integer month) {
        this.month = month;
    }

    public Integer getYear() {
        return year;
    }

    public void setYear(Integer year) {
        this.year = year;
    }

    public String getRegistrationPlate() {
        return registrationPlate;
    }

    public void setRegistrationPlate(String registrationPlate) {
        this.registrationPlate = registrationPlate;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
