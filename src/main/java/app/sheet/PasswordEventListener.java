/*
 * Declares no methods; PasswordTask casts it to DashboardRepository to hand over the typed
 * password.
 */
package app.sheet;

public interface PasswordEventListener {
}
