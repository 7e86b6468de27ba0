/*
 * Holds a fine appeal reply: the appeal item, the ways it can be paid and the total as display
 * text. It is Serializable, so serializing it also serializes item and every payment option.
 */
package br.com.dormerix.zonaazul.model;

/**
 * Server model: the reply the server sends (fine appeal); its members are the ones the screens and handlers use.
 */
public class FineAppeal implements java.io.Serializable {
    private FineAppealItem item;
    private java.util.List<PaymentOption> paymentOptions;
    private String totalDisplay;

    public FineAppeal() {
    }

    public FineAppealItem getItem() {
        return item;
    }

    public void setItem(FineAppealItem item) {
        this.item = item;
    }

    public java.util.List<PaymentOption> getPaymentOptions() {
        return paymentOptions;
    }

    public void setPaymentOptions(java.util.List<PaymentOption> paymentOptions) {
        this.paymentOptions = paymentOptions;
    }

    public String getTotalDisplay() {
        return totalDisplay;
    }

    public void setTotalDisplay(String totalDisplay) {
        this.totalDisplay = totalDisplay;
    }
}
