package app.dashboard.stack;

/**
 * Listener of a DashboardImageLarge: a marker, the click reaches the screen through the listener object itself.
 */
public interface DashboardImageListener {
}
