/*
 * Carries the plate, renavam, owner's document and state for a debit request, with an image string
 * kept apart from them.
 */
package br.com.dormerix.zonaazul.model;

/**
 * Server model: the request body the app sends (vehicle debit request); its members are the ones the screens and handlers use.
 */
public class VehicleDebitRequest implements java.io.Serializable {
    private String registrationPlate;
    private String renavam;
    private String ownersDocument;
    private String state;
    /**
     * No constructor fills this field; it stays null unless setImage runs.
     */
    private String image;

    public VehicleDebitRequest() {
    }

    /**
     * Fills the four identity fields in this order: plate, renavam, ownersDocument, state. All
     * four are Strings, so a swapped argument compiles without complaint.
     */
    public VehicleDebitRequest(String registrationPlate, String renavam, String ownersDocument, String state) {
        this.registrationPlate = registrationPlate;
        this.renavam = renavam;
        this.ownersDocument = ownersDocument;
        this.state = state;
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

    public String getOwnersDocument() {
        return ownersDocument;
    }

    public void setOwnersDocument(String ownersDocument) {
        this.ownersDocument = ownersDocument;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
