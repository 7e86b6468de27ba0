/*
 * Holds a list of BankIssuer rows and a message text in a Serializable bean; both are set through
 * setters, stored as given, and null until set.
 */
package br.com.dormerix.zonaazul.model;

/**
 * Server model: the reply the server sends (bank debit issuer); its members are the ones the screens and handlers use.
 */
public class BankDebitIssuer implements java.io.Serializable {
    private java.util.List<BankIssuer> items;
    private String message;

    public BankDebitIssuer() {
    }

    public java.util.List<BankIssuer> getItems() {
        return items;
    }

    public void setItems(java.util.List<BankIssuer> items) {
        this.items = items;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
