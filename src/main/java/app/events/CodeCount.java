package app.events;

/**
 * Request event a screen posts; its handler reads these fields.
 */
public final class CodeCount {
    public String code;
    public Integer count;
}
