/*
 * Marker event with no fields; posting it signals a request by its type alone.
 */
package app.events;

public final class ParkingAccessDashboardRequest {}
