package app.events;

/**
 * Carries no data; the event type itself is the whole signal.
 */
public final class VehicleYearListRequest {
}
