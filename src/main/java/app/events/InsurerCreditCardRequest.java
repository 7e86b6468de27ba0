/*
 * Request event carrying one final insurer string, stored as given without any check or
 * normalizing.
 */
package app.events;

/** Request for the card of an insurance quote; insurer names the insurance company ("zurich", ...). */
public final class InsurerCreditCardRequest {
    public final String insurer;

    public InsurerCreditCardRequest(String insurer) {
        this.insurer = insurer;
    }
}
