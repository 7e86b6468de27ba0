/*
 * A single static flag shared app-wide; the private constructor prevents instances.
 */
package geo;

/** Whether the app's own "turn on location" prompt is on screen (cleared once the settings screen opens). */
public final class LocationPromptState {
    public static boolean promptShowing;

    private LocationPromptState() {
    }
}
