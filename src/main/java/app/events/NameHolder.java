/*
 * Holds one String name in a final field set by the constructor.
 */
package app.events;

public final class NameHolder {

    public final String name;

    public NameHolder(String name) {
        this.name = name;
    }

}
