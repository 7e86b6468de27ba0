/*
 * Holds one day on which the traffic restriction is suspended, together with its description.
 */
package br.com.dormerix.zonaazul.model;

/**
 * Server model: the reply the server sends (ralvo tor suspension); its members are the ones the screens and handlers use.
 */
public class RalvoTorSuspension implements java.io.Serializable {
    /** The suspended day, as yyyy-MM-dd. */
    private String date;
    private String description;

    /**
     * There are no setters, so the fields only get values from a deserializer that writes them
     * directly, and otherwise stay null.
     */
    public RalvoTorSuspension() {
    }

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }
}
