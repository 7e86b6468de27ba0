/*
 * Holds a booking order as a mutable Serializable bean with a getter and setter for every field.
 * The fields fall in two groups. status, title, bookingId, id, qrCode, category, paymentType,
 * remainingTime, total and externalReference are filled only through their setters. The fifteen
 * fields declared from value0 onward are filled by the full constructor or by their own setters.
 * All fields are boxed, so each is null until something assigns it.
 */
package br.com.dormerix.zonaazul.model.booking;

/**
 * Server model: the reply the server sends (booking order); its members are the ones the screens and handlers use.
 */
public class BookingOrder implements java.io.Serializable {
    /**
     * These ten fields have no constructor parameter, so an order built with either constructor
     * leaves them null until their setters run.
     */
    private String status;
    private String title;
    private Long bookingId;
    private Long id;
    private String qrCode;
    private String category;
    private String paymentType;
    private Long remainingTime;
    /**
     * total is a Double while value5 is a Float, so moving an amount between the two widens or
     * narrows the number.
     */
    private Double total;
    private String externalReference;
    /**
     * The fields from here on match the full constructor's parameters one for one, in declaration
     * order.
     */
    private Long value0;
    private String pREBOOKING;
    private Long value2;
    private String value3;
    private String pENDING;
    private Float value5;
    private String cREDIT;
    private String value7;
    private String value8;
    private Boolean value9;
    private Boolean value10;
    private String value11;
    private String value12;
    private String value;
    private Long value14;

    public BookingOrder() {
    }

    /**
     * Assigns the fifteen parameters by position to the fields of the same names. Many
     * neighbouring parameters share a type, such as value7 and value8, value11 and value12, or
     * value9 and value10. Passing two of them in swapped order still compiles and silently stores
     * each one in the other's field.
     */
    public BookingOrder(Long value0, String pREBOOKING, Long value2, String value3, String pENDING, Float value5, String cREDIT, String value7, String value8, Boolean value9, Boolean value10, String value11, String value12, String value, Long value14) {
        this.value0 = value0;
        this.pREBOOKING = pREBOOKING;
        this.value2 = value2;
        this.value3 = value3;
        this.pENDING = pENDING;
        this.value5 = value5;
        this.cREDIT = cREDIT;
        this.value7 = value7;
        this.value8 = value8;
        this.value9 = value9;
        this.value10 = value10;
        this.value11 = value11;
        this.value12 = value12;
        this.value = value;
        this.value14 = value14;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Long getBookingId() {
        return bookingId;
    }

    public void setBookingId(Long bookingId) {
        this.bookingId = bookingId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    /**
     * remainingTime is returned as stored, and this class applies no unit, bound or conversion to
     * it.
     */
    public Long getRemainingTime() {
        return remainingTime;
    }

    public void setRemainingTime(Long remainingTime) {
        this.remainingTime = remainingTime;
    }

    public Double getTotal() {
        return total;
    }

    public void setTotal(Double total) {
        this.total = total;
    }

    public String getExternalReference() {
        return externalReference;
    }

    public void setExternalReference(String externalReference) {
        this.externalReference = externalReference;
    }

    public Long getValue0() {
        return value0;
    }

    public void setValue0(Long value0) {
        this.value0 = value0;
    }

    /**
     * The accessor names keep the field's spelling with a capital first letter, so pREBOOKING,
     * pENDING and cREDIT are reached through getPREBOOKING, getPENDING and getCREDIT.
     */
    public String getPREBOOKING() {
        return pREBOOKING;
    }

    public void setPREBOOKING(String pREBOOKING) {
        this.pREBOOKING = pREBOOKING;
    }

    public Long getValue2() {
        return value2;
    }

    public void setValue2(Long value2) {
        this.value2 = value2;
    }

    public String getValue3() {
        return value3;
    }

    public void setValue3(String value3) {
        this.value3 = value3;
    }

    public String getPENDING() {
        return pENDING;
    }

    public void setPENDING(String pENDING) {
        this.pENDING = pENDING;
    }

    public Float getValue5() {
        return value5;
    }

    public void setValue5(Float value5) {
        this.value5 = value5;
    }

    public String getCREDIT() {
        return cREDIT;
    }

    public void setCREDIT(String cREDIT) {
        this.cREDIT = cREDIT;
    }

    public String getValue7() {
        return value7;
    }

    public void setValue7(String value7) {
        this.value7 = value7;
    }

    public String getValue8() {
        return value8;
    }

    public void setValue8(String value8) {
        this.value8 = value8;
    }

    public Boolean getValue9() {
        return value9;
    }

    public void setValue9(Boolean value9) {
        this.value9 = value9;
    }

    public Boolean getValue10() {
        return value10;
    }

    public void setValue10(Boolean value10) {
        this.value10 = value10;
    }

    public String getValue11() {
        return value11;
    }

    public void setValue11(String value11) {
        this.value11 = value11;
    }

    public String getValue12() {
        return value12;
    }

    public void setValue12(String value12) {
        this.value12 = value12;
    }

    /**
     * Unlike its neighbours, value has no number in its name, but it sits between value12 and
     * value14 in the constructor's order.
     */
    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Long getValue14() {
        return value14;
    }

    public void setValue14(Long value14) {
        this.value14 = value14;
    }
}
