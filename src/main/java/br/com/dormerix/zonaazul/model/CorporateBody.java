/*
 * Carries one boxed total, set only by its constructor, which accepts null without a check.
 */
package br.com.dormerix.zonaazul.model;

/**
 * Request body of a corporate (company-billed) payment: the order total.
 */
public class CorporateBody implements java.io.Serializable {
    private Float total;

    public CorporateBody(Float total) {
        this.total = total;
    }

    public Float getTotal() {
        return total;
    }
}
