/*
 * Holds a boxed contract id and a code; the constructor takes the id first.
 */
package app.events;

public final class LongStringHolder  {
    public final String code;
    public final Long contractId;

    public LongStringHolder(Long contractId, String code) {
        this.contractId = contractId;
        this.code = code;
    }
}
