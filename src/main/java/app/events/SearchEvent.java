/*
 * Six untyped values set once by the constructor. The fields stay public and non-final, so code
 * holding the event may still reassign them.
 */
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

    /**
     * Takes the values in the same order as the fields are declared.
     */
    public SearchEvent(Object city, Object state, Object number, Object street, Object document, Object date) {
        this.city = city;
        this.state = state;
        this.number = number;
        this.street = street;
        this.document = document;
        this.date = date;
    }
}
