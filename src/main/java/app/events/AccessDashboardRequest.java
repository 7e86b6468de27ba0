package app.events;

/**
 * Request event a screen posts.
 */
public final class AccessDashboardRequest {
}
