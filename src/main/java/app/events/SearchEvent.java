package app.events;

/**
 * Request event a screen posts; its handler reads these fields.
 */
public final class SearchEvent {
    public Object city;
    public Object state;
    public Object number;
    public Object street;
    public Object document;
    public Object date;
}
