package br.com.dormerix.zonaazul.model;

/**
 * Server model: the reply the server sends (bank debit issuer); its members are the ones the screens and handlers use.
 */
public class BankDebitIssuer implements java.io.Serializable {
    private java.util.List<Object> items;
    private String message;

    public BankDebitIssuer() {
    }

    public java.util.List<Object> getItems() {
        return items;
    }

    public void setItems(java.util.List<Object> items) {
        this.items = items;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
