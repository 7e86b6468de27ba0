/*
 * Request event carrying one final text value for the quote status call.
 */
package app.events;

/**
 * Carries a single string, which may be null.
 */
public final class InsurerQuoteStatusRequest {

    public final String text;

    public InsurerQuoteStatusRequest(String text) {
        this.text = text;
    }

}
