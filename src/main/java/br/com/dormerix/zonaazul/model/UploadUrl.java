package br.com.dormerix.zonaazul.model;

/**
 * Server model: the reply the server sends (upload url); its members are the ones the screens and handlers use.
 */
public class UploadUrl implements java.io.Serializable {

    public UploadUrl() {
    }
}
