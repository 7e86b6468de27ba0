package app.events;

/**
 * Request event a screen posts; its handler reads these fields.
 */
public final class ArticlesRequest {
    public Object query;
    public Object category;
    public Object sort;
    public Object page;
}
