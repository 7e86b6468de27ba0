/*
 * Request event carrying one final code string for the local summary call.
 */
package app.events;

/**
 * Immutable event holding one code string, which may be null.
 */
public final class LocalSummaryRequest {
    public final String code;

    public LocalSummaryRequest(String code) {
        this.code = code;
    }
}
