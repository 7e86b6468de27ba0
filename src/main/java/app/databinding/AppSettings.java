/*
 * Holds one mutable static string naming the environment, "production" by default; no instances.
 */
package app.databinding;

/**
 * Settings of this build read across the app.
 */
public final class AppSettings {

    /** The backend environment the build talks to. */
    public static String environment = "production";

    private AppSettings() {
    }
}
