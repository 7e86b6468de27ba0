/*
 * Holds one list of Product with a getter only; nothing in the class assigns it, so it stays null
 * unless it is filled from outside.
 */
package br.com.dormerix.zonaazul.model;

/**
 * Server model: the reply the server sends (corporate); its members are the ones the screens and handlers use.
 */
public class Corporate implements java.io.Serializable {
    /** The products a corporate master account buys from (ProductListActivity). */
    private java.util.List<Product> products;

    public Corporate() {
    }

    public java.util.List<Product> getProducts() {
        return products;
    }
}
