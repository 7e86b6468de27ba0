/*
 * Exposes status as a public field with no getter, so callers read it directly and must handle
 * null.
 */
package br.com.dormerix.zonaazul.model;

/**
 * Server model: the reply the server sends (zalre lor activate status); its members are the ones the screens and handlers use.
 */
public class ZalreLorActivateStatus implements java.io.Serializable {

    /** The tag's activation status ("BLOCKED" when it cannot be activated). */
    public String status;

    public ZalreLorActivateStatus() {
    }
}
