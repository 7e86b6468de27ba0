package app.events;

/**
 * Marker event with no data; only its type matters.
 */
public final class CcbTermsRequest {
}
