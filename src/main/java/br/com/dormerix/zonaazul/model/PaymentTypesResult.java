/*
 * Holds the server's list of offered payment types, with a general message and a warning message.
 * Every field stays null until a deserializer or a setter fills it.
 */
package br.com.dormerix.zonaazul.model;

/**
 * Server model: the reply the server sends (payment types result); its members are the ones the screens and handlers use.
 */
public class PaymentTypesResult implements java.io.Serializable {
    private java.util.List<PaymentTypeItem> items;
    private String message;
    private String warningMessage;

    public PaymentTypesResult() {
    }

    /**
     * Returns the list as it was set, which may be null, so callers check it before iterating.
     */
    public java.util.List<PaymentTypeItem> getItems() {
        return items;
    }

    public void setItems(java.util.List<PaymentTypeItem> items) {
        this.items = items;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getWarningMessage() {
        return warningMessage;
    }

    public void setWarningMessage(String warningMessage) {
        this.warningMessage = warningMessage;
    }
}
