/*
 * Builds the request body that sends an insurance form's answers. It is a mutable Serializable
 * bean with a getter and setter per field and four constructors, each filling a different subset.
 * One carries the plate, vehicle model, params, preCheckoutId and value4 to value10. One carries
 * the plate, an answers list and vehicleSelected. One carries only the plate and vehicle model,
 * and the last chains to that one and adds params. Any field a constructor does not fill stays
 * null.
 */
package br.com.dormerix.zonaazul.model.form;

/**
 * Server model: the request body the app sends (insurer form answers body); its members are the ones the screens and handlers use.
 */
public class InsurerFormAnswersBody implements java.io.Serializable {
    private String registrationPlate;
    /**
     * params is a Map<String, ?>, so it accepts maps with any value type, and answers is a
     * List<Object>. Both are stored by reference, so later changes to the caller's map or list
     * show up in this body.
     */
    private java.util.Map<String, ?> params;
    /**
     * preCheckoutId is a boxed Integer and stays null unless it is set through the long
     * constructor or its setter.
     */
    private Integer preCheckoutId;
    private String value4;
    private String value5;
    private String value6;
    private String value7;
    private String value8;
    private String value9;
    private String value10;
    private java.util.List<Object> answers;
    private String vehicleSelected;
    private VehicleModelValue vehicleModelValue;

    public InsurerFormAnswersBody() {
    }

    /**
     * The seven trailing parameters from value4 to value10 are all Strings. Passing them in a
     * different order still compiles and stores each one in the wrong field, because only position
     * ties a parameter to its field.
     */
    public InsurerFormAnswersBody(String registrationPlate, VehicleModelValue vehicleModelValue, java.util.Map<String, ?> params, Integer preCheckoutId, String value4, String value5, String value6, String value7, String value8, String value9, String value10) {
        this.registrationPlate = registrationPlate;
        this.vehicleModelValue = vehicleModelValue;
        this.params = params;
        this.preCheckoutId = preCheckoutId;
        this.value4 = value4;
        this.value5 = value5;
        this.value6 = value6;
        this.value7 = value7;
        this.value8 = value8;
        this.value9 = value9;
        this.value10 = value10;
    }

    /**
     * This is the only constructor that sets answers and vehicleSelected, and it leaves
     * vehicleModelValue, params, preCheckoutId and the value fields null.
     */
    public InsurerFormAnswersBody(String registrationPlate, java.util.List<Object> answers, String vehicleSelected) {
        this.registrationPlate = registrationPlate;
        this.answers = answers;
        this.vehicleSelected = vehicleSelected;
    }

    public InsurerFormAnswersBody(String registrationPlate, VehicleModelValue vehicleModelValue) {
        this.registrationPlate = registrationPlate;
        this.vehicleModelValue = vehicleModelValue;
    }

    /** The form's answers for the vehicle and its model, sent as the params. */
    public InsurerFormAnswersBody(String registrationPlate, VehicleModelValue vehicleModelValue, java.util.Map<String, ?> params) {
        // Chaining through the two-argument constructor keeps the plate and vehicle model
        // assignment in one place before params is added.
        this(registrationPlate, vehicleModelValue);
        this.params = params;
    }

    public String getRegistrationPlate() {
        return registrationPlate;
    }

    public void setRegistrationPlate(String registrationPlate) {
        this.registrationPlate = registrationPlate;
    }

    public java.util.Map<String, ?> getParams() {
        return params;
    }

    public void setParams(java.util.Map<String, ?> params) {
        this.params = params;
    }

    public Integer getPreCheckoutId() {
        return preCheckoutId;
    }

    public void setPreCheckoutId(Integer preCheckoutId) {
        this.preCheckoutId = preCheckoutId;
    }

    public String getValue4() {
        return value4;
    }

    public void setValue4(String value4) {
        this.value4 = value4;
    }

    public String getValue5() {
        return value5;
    }

    public void setValue5(String value5) {
        this.value5 = value5;
    }

    public String getValue6() {
        return value6;
    }

    public void setValue6(String value6) {
        this.value6 = value6;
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

    public String getValue9() {
        return value9;
    }

    public void setValue9(String value9) {
        this.value9 = value9;
    }

    public String getValue10() {
        return value10;
    }

    public void setValue10(String value10) {
        this.value10 = value10;
    }

    public java.util.List<Object> getAnswers() {
        return answers;
    }

    public void setAnswers(java.util.List<Object> answers) {
        this.answers = answers;
    }

    public String getVehicleSelected() {
        return vehicleSelected;
    }

    public void setVehicleSelected(String vehicleSelected) {
        this.vehicleSelected = vehicleSelected;
    }

    public VehicleModelValue getVehicleModelValue() {
        return vehicleModelValue;
    }

    public void setVehicleModelValue(VehicleModelValue vehicleModelValue) {
        this.vehicleModelValue = vehicleModelValue;
    }
}
