package br.com.dormerix.zonaazul.model;

/**
 * Server model: the request body the app sends (billing configuration body); its members are the ones the screens and handlers use.
 */
public class BillingConfigurationBody implements java.io.Serializable {

    public BillingConfigurationBody() {
    }
}
