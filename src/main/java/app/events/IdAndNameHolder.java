/*
 * Immutable pair of a primitive long id, never null, and a name.
 */
package app.events;

public final class IdAndNameHolder {

    public final long id;
    public final String name;

    public IdAndNameHolder(long id, String name) {
        this.id = id;
        this.name = name;
    }

}
