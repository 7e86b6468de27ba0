package app.events;

/**
 * Request event a screen posts; its handler reads these fields.
 */
public final class AccessDashboardRequest {
}
