package br.com.dormerix.zonaazul.model;

/**
 * Server model: the request body the app sends (micro insurance body); its members are the ones the screens and handlers use.
 */
public class MicroInsuranceBody implements java.io.Serializable {

    public MicroInsuranceBody() {
    }
}
