/*
 * Describes one restricted week day as an immutable value built by its constructor.
 */
package br.com.dormerix.zonaazul.model;

/**
 * One week day of the traffic restriction (rodízio): its Calendar.DAY_OF_WEEK id, its name and the
 * final plate digits restricted on it.
 */
public class RalvoTorWeekDay {

    /**
     * All fields are final and set once, so a shared instance can't change under the code that
     * reads it.
     */
    private final int id;
    private final String name;
    private final String finalPlate;

    public RalvoTorWeekDay(int id, String name, String finalPlate) {
        this.id = id;
        this.name = name;
        this.finalPlate = finalPlate;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getFinalPlate() {
        return finalPlate;
    }
}
