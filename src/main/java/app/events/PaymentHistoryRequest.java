/*
 * Mutable pair of a period string and a boxed contract id; either may be null or be reassigned
 * later.
 */
package app.events;

/**
 * Request event a screen posts; its handler reads these fields.
 */
public final class PaymentHistoryRequest {
    public String period;
    public Long contractId;

    public PaymentHistoryRequest(String period, Long contractId) {
        this.period = period;
        this.contractId = contractId;
    }
}
