/*
 * Holds the server's description of a purchase that can be cancelled, together with a structured
 * Message to show, and both start null.
 */
package br.com.dormerix.zonaazul.model;

/**
 * Server model: the reply the server sends (purchase to cancel); its members are the ones the screens and handlers use.
 */
public class PurchaseToCancel implements java.io.Serializable {
    private String description;
    private Message message;

    public PurchaseToCancel() {
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * This is a Message object rather than plain text, unlike description.
     */
    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }
}
