package app.events;

/**
 * Request event a screen posts; its handler reads these fields.
 */
public final class TicketsRequest {
    public Object registrationPlate;
    public Object renavam;
    public Object document;
    public Object state;

    public TicketsRequest(Object registrationPlate, Object renavam, Object document, Object state) {
        this.registrationPlate = registrationPlate;
        this.renavam = renavam;
        this.document = document;
        this.state = state;
    }
}
