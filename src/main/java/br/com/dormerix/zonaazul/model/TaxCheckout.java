package br.com.dormerix.zonaazul.model;

/**
 * Server model: the reply the server sends (tax checkout); its members are the ones the screens and handlers use.
 */
public class TaxCheckout implements java.io.Serializable {

    public TaxCheckout() {
    }
}
