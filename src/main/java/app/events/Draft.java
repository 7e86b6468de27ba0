package app.events;

/**
 * Request event a screen posts; its handler reads these fields.
 */
public final class Draft {
    public Long id;
    public String type;
    public Float value;
    public String name;
    public Float rate;
    public Object description;
    public Object installments;
    public Object amount;
}
