/*
 * A plain request object with four public, boxed fields, so each of them may be null. The full
 * constructor sets all four at once, and the empty one leaves them all null.
 */
package br.com.dormerix.zonaazul.model;

/**
 * Server model: the request body the app sends (billing configuration body): the vehicle's plate, whether automatic
 * recharge is enabled, and the chosen recharge option and card.
 */
public class BillingConfigurationBody implements java.io.Serializable {
    public String registrationPlate;
    public Boolean enabled;
    public String billingOptionId;
    public Long paymentMethodId;

    public BillingConfigurationBody() {
    }

    public BillingConfigurationBody(String registrationPlate, Boolean enabled, String billingOptionId, Long paymentMethodId) {
        this.registrationPlate = registrationPlate;
        this.enabled = enabled;
        this.billingOptionId = billingOptionId;
        this.paymentMethodId = paymentMethodId;
    }
}
