/*
 * A plain Serializable holder with public fields and no logic; every field is boxed or a
 * reference, so any of them may be null when the reply leaves it out.
 */
package br.com.dormerix.zonaazul.model;

/**
 * Server model: the reply the server sends (tax checkout): whether the order needs a payment, its values, the preferred
 * payment method and the action the purchase takes.
 */
public class TaxCheckout implements java.io.Serializable {

    public Boolean needsPayment;
    public PaymentMethod preferredPaymentMethod;
    public Float total;
    public Float serviceFee;
    public Float subtotal;
    public String action;

    public TaxCheckout() {
    }
}
