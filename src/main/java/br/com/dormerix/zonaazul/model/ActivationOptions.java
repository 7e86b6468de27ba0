/*
 * Wraps a list of Extend options; the setter stores the given list and the getter returns that
 * same list, which is null until set.
 */
package br.com.dormerix.zonaazul.model;

/**
 * Server model: the reply the server sends (activation options); its members are the ones the screens and handlers use.
 */
public class ActivationOptions implements java.io.Serializable {
    private java.util.List<Extend> options;

    public ActivationOptions() {
    }

    public java.util.List<Extend> getOptions() {
        return options;
    }

    public void setOptions(java.util.List<Extend> options) {
        this.options = options;
    }
}
