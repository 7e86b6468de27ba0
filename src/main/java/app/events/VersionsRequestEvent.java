package app.events;

/**
 * Request event a screen posts; its handler reads these fields.
 */
public final class VersionsRequestEvent {
    public Object brand;
    public Object model;
    public Object year;
}
