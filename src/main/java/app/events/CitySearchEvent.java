/*
 * Boxed coordinates and radius let an unset value stay null, distinct from zero.
 */
package app.events;

/**
 * Request event a screen posts; its handler reads these fields.
 */
public final class CitySearchEvent {
    public String term;
    public Double latitude;
    public Double longitude;
    public Float radius;
}
