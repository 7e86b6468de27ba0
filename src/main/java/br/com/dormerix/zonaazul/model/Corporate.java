package br.com.dormerix.zonaazul.model;

/**
 * Server model: the reply the server sends (corporate); its members are the ones the screens and handlers use.
 */
public class Corporate implements java.io.Serializable {

    public Corporate() {
    }
}
