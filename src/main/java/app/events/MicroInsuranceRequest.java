/*
 * Request event with five public, non-final fields, so a handler reads whatever values they hold
 * at that moment, even if changed after posting.
 */
package app.events;

/**
 * The answer to an activation's micro-insurance offer (ActivationApi.submitMicroInsurance): the activation id,
 * the offered product, the answer ("true" to take it) and the preferred payment.
 */
public final class MicroInsuranceRequest {
    /**
     * Boxed Longs, so this and the other ids may be null.
     */
    public Long id;
    public Long microInsuranceProductId;
    /**
     * A String, not a boolean: any text passes through unchecked.
     */
    public String enabled;
    public Long preferredPaymentMethodId;
    public String preferredWallet;

    public MicroInsuranceRequest(Long id, Long microInsuranceProductId, String enabled, Long preferredPaymentMethodId,
            String preferredWallet) {
        this.id = id;
        this.microInsuranceProductId = microInsuranceProductId;
        this.enabled = enabled;
        this.preferredPaymentMethodId = preferredPaymentMethodId;
        this.preferredWallet = preferredWallet;
    }
}
