package app.events;

/**
 * Request event a screen posts; its handler reads these fields.
 */
public final class TicketDetailRequest {
    public Object registrationPlate;
    public Object renavam;
    public Object document;
    public Object state;
    public Object ticketIds;

    public TicketDetailRequest(Object registrationPlate, Object renavam, Object document, Object state, Object ticketIds) {
        this.registrationPlate = registrationPlate;
        this.renavam = renavam;
        this.document = document;
        this.state = state;
        this.ticketIds = ticketIds;
    }
}
