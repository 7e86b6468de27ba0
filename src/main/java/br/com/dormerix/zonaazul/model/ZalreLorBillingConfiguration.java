/*
 * Only getters exist, so the app reads this reply but never changes it. Every field is boxed or an
 * object and may be null, so enabled == null is not the same as false, and callers must check it
 * before unboxing.
 */
package br.com.dormerix.zonaazul.model;

/**
 * Server model: the toll tag's automatic recharge configuration (account/billing-configuration): whether it is
 * enabled, its status ("BLOCKED" when recharges are blocked), the recharge option (amount) and the card charged.
 */
public class ZalreLorBillingConfiguration implements java.io.Serializable {
    private Boolean enabled;
    private String status;
    private ZalreLorBillingOptions billingOption;
    private PaymentMethod paymentMethod;

    public ZalreLorBillingConfiguration() {
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public String getStatus() {
        return status;
    }

    public ZalreLorBillingOptions getBillingOption() {
        return billingOption;
    }

    public PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }
}
