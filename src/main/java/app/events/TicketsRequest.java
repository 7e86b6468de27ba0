/*
 * Mutable lookup request. TaxEventHandler puts its four values into a TicketsRequestBody with a
 * fixed provider and no ticket ids, the same body TicketDetailRequest fills with ids.
 */
package app.events;

/**
 * Request event a screen posts; its handler reads these fields.
 */
public final class TicketsRequest {
    public String registrationPlate;
    public String renavam;
    public String document;
    public String state;

    public TicketsRequest(String registrationPlate, String renavam, String document, String state) {
        this.registrationPlate = registrationPlate;
        this.renavam = renavam;
        this.document = document;
        this.state = state;
    }
}
