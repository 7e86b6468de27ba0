/*
 * Stores one final long id from the constructor; zero is accepted like any other value.
 */
package app.events;

/**
 * Primitive id, so it cannot be null; absence must be shown some other way.
 */
public final class RegularizationOrderFetchRequest {

    public final long id;

    public RegularizationOrderFetchRequest(long id) {
        this.id = id;
    }

}
