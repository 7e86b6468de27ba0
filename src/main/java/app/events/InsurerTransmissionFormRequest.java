/*
 * Request event for the transmission form call, keeping its item argument as value.
 */
package app.events;

/**
 * Immutable holder for a single string value set in the constructor.
 */
public final class InsurerTransmissionFormRequest  {
    public final String value;
    public InsurerTransmissionFormRequest(String item) {
        this.value = item;
    }
}
