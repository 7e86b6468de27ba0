package app.events;

/**
 * Request event a screen posts; its handler reads these fields.
 */
public final class ArticlesRequest {
    public String query;
    public String category;
    public String sort;
    public Integer page;
}
