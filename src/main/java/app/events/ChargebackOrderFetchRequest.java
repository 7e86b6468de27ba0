/*
 * Immutable once built; ChargebackEventHandler hands this same object to its callback with case 6.
 */
package app.events;

/**
 * Holder for the id passed to getChargebackOrder. The id may be null.
 */
public final class ChargebackOrderFetchRequest {
    public final Long id;

    public ChargebackOrderFetchRequest(Long l) {
        this.id = l;
    }
}
