package br.com.dormerix.zonaazul.model;

/**
 * Server model: the reply the server sends (zalre lor billing configuration); its members are the ones the screens and handlers use.
 */
public class ZalreLorBillingConfiguration implements java.io.Serializable {

    public ZalreLorBillingConfiguration() {
    }
}
