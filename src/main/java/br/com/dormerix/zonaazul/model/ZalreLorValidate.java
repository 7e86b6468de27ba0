/*
 * Declares no fields, so a reply can show only that it arrived, not what it contained.
 */
package br.com.dormerix.zonaazul.model;

/**
 * Server model: the reply the server sends (zalre lor validate); its members are the ones the screens and handlers use.
 */
public class ZalreLorValidate implements java.io.Serializable {

    public ZalreLorValidate() {
    }
}
