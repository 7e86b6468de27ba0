package br.com.dormerix.zonaazul.model;

/**
 * Server model: the reply the server sends (paged result); its members are the ones the screens and handlers use.
 */
public class PagedResult implements java.io.Serializable {

    public PagedResult() {
    }
}
