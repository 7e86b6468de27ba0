package br.com.dormerix.zonaazul.model;

/**
 * Server model: the request body the app sends (fine appeal order body); its members are the ones the screens and handlers use.
 */
public class FineAppealOrderBody implements java.io.Serializable {

    public FineAppealOrderBody() {
    }
}
