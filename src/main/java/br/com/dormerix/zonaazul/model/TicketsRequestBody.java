/*
 * A Serializable body with two overlapping field sets, each filled by one constructor. renavam and
 * state are shared by both sets, and value5 is reached only through its setter. Fields a
 * constructor does not touch stay null, and default Java serialization keeps those nulls.
 */
package br.com.dormerix.zonaazul.model;

/**
 * Server model: the request body the app sends (tickets request body); its members are the ones the screens and handlers use.
 */
public class TicketsRequestBody implements java.io.Serializable {
    /**
     * registrationPlate and licensePlate are separate fields, and each constructor fills only one
     * of them, so a reader must check the field its constructor set.
     */
    private String registrationPlate;
    private String renavam;
    /**
     * document and documentNumber are likewise split between the two constructors.
     */
    private String document;
    private String state;
    private String pAGUEVELOZ;
    private String value5;
    private java.util.List<Long> ticketIds;
    private String licensePlate;
    private String documentNumber;
    private String paymentTypeValue;
    /**
     * Boxed Long: set only by the second constructor or setId, and null otherwise.
     */
    private Long id;
    private String value6;

    /**
     * Leaves every field null; callers set what they need through the setters.
     */
    public TicketsRequestBody() {
    }

    /**
     * Fills registrationPlate, renavam, document, state, pAGUEVELOZ and ticketIds; licensePlate,
     * documentNumber, paymentTypeValue, id, value5 and value6 stay null.
     */
    public TicketsRequestBody(String registrationPlate, String renavam, String document, String state, String pAGUEVELOZ, java.util.List<Long> ticketIds) {
        this.registrationPlate = registrationPlate;
        this.renavam = renavam;
        this.document = document;
        this.state = state;
        this.pAGUEVELOZ = pAGUEVELOZ;
        this.ticketIds = ticketIds;
    }

    /**
     * Fills the other set, licensePlate, renavam, documentNumber, state, paymentTypeValue, id and
     * value6; registrationPlate, document, pAGUEVELOZ, ticketIds and value5 stay null.
     */
    public TicketsRequestBody(String licensePlate, String renavam, String documentNumber, String state, String paymentTypeValue, Long id, String value6) {
        this.licensePlate = licensePlate;
        this.renavam = renavam;
        this.documentNumber = documentNumber;
        this.state = state;
        this.paymentTypeValue = paymentTypeValue;
        this.id = id;
        this.value6 = value6;
    }

    public String getRegistrationPlate() {
        return registrationPlate;
    }

    public void setRegistrationPlate(String registrationPlate) {
        this.registrationPlate = registrationPlate;
    }

    public String getRenavam() {
        return renavam;
    }

    public void setRenavam(String renavam) {
        this.renavam = renavam;
    }

    public String getDocument() {
        return document;
    }

    public void setDocument(String document) {
        this.document = document;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getPAGUEVELOZ() {
        return pAGUEVELOZ;
    }

    public void setPAGUEVELOZ(String pAGUEVELOZ) {
        this.pAGUEVELOZ = pAGUEVELOZ;
    }

    public String getValue5() {
        return value5;
    }

    public void setValue5(String value5) {
        this.value5 = value5;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }

    public String getDocumentNumber() {
        return documentNumber;
    }

    public void setDocumentNumber(String documentNumber) {
        this.documentNumber = documentNumber;
    }

    public String getPaymentTypeValue() {
        return paymentTypeValue;
    }

    public void setPaymentTypeValue(String paymentTypeValue) {
        this.paymentTypeValue = paymentTypeValue;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getValue6() {
        return value6;
    }

    public void setValue6(String value6) {
        this.value6 = value6;
    }
}
