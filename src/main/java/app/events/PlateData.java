/*
 * Mutable vehicle fields; year is a boxed Integer, so it may be null.
 */
package app.events;

public final class PlateData {

    public String plate;
    public String model;
    public String color;
    public Integer year;
}
