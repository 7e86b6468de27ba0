package br.com.dormerix.zonaazul.model;

/**
 * Server model: the reply the server sends (product and payment type result); its members are the ones the screens and handlers use.
 */
public class ProductAndPaymentTypeResult implements java.io.Serializable {
    private String product;
    private String paymentType;

    public ProductAndPaymentTypeResult() {
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }
}
