/*
 * Holds a contract id, code and token; the constructor's plate argument is stored in code.
 */
package app.events;

public final class ReservationKeyHolder  {
    public final String code;
    public final Long contractId;
    public final String token;

    public ReservationKeyHolder(Long contractId, String plate, String token) {
        this.code = plate;
        this.contractId = contractId;
        this.token = token;
    }
}
