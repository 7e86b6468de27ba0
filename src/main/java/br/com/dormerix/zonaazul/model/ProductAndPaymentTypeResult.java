/*
 * Pairs one product with the payment type to use for it, as the server replies. Both fields stay
 * null until a deserializer or a setter fills them.
 */
package br.com.dormerix.zonaazul.model;

/**
 * Server model: the reply the server sends (product and payment type result); its members are the ones the screens and handlers use.
 */
public class ProductAndPaymentTypeResult implements java.io.Serializable {
    private Product product;
    private PaymentTypeItem paymentType;

    public ProductAndPaymentTypeResult() {
    }

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public PaymentTypeItem getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(PaymentTypeItem paymentType) {
        this.paymentType = paymentType;
    }
}
