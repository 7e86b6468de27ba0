/*
 * Declares a Serializable request body with no fields, so every instance is empty and carries no
 * data.
 */
package br.com.dormerix.zonaazul.model.form;

/**
 * Server model: the request body the app sends (insurer checkout order body); its members are the ones the screens and handlers use.
 */
public class InsurerCheckoutOrderBody implements java.io.Serializable {

    public InsurerCheckoutOrderBody() {
    }
}
