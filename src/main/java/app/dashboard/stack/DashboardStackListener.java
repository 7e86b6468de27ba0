package app.dashboard.stack;

/**
 * Listener of a DashboardStackLarge: a marker, the page clicks reach the screen through the listener object itself.
 */
public interface DashboardStackListener {
}
