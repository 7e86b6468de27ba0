package app.sheet;

/**
 * Listener of a MaintenanceSelectPartsSheet: a marker, the sheet's click handlers reach the dashboard screen
 * through the listener object itself (an app.dispatch3.EventRouter whose target is the screen).
 */
public interface MaintenanceDetailListener {
}
