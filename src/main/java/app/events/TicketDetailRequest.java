/*
 * Mutable request holding plate, renavam, document, state and the ticket ids to detail;
 * TaxEventHandler copies all five into a TicketsRequestBody with a null provider.
 */
package app.events;

/**
 * Request event a screen posts; its handler reads these fields.
 */
public final class TicketDetailRequest {
    public String registrationPlate;
    public String renavam;
    public String document;
    public String state;
    /**
     * A null or empty list is stored and later sent unchanged.
     */
    public java.util.List<Long> ticketIds;

    public TicketDetailRequest(String registrationPlate, String renavam, String document, String state, java.util.List<Long> ticketIds) {
        this.registrationPlate = registrationPlate;
        this.renavam = renavam;
        this.document = document;
        this.state = state;
        this.ticketIds = ticketIds;
    }
}
