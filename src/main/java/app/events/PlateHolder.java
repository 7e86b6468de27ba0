/*
 * Holds a single plate string, fixed at construction.
 */
package app.events;

final public class PlateHolder {

    public final String plate;

    public PlateHolder(String plate) {
        this.plate = plate;
    }
}
