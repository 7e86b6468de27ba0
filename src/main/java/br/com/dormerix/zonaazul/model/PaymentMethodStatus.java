/*
 * A Serializable bean with an empty constructor and setters, so each field is null until the reply
 * sets it. securityCodeRequired is a boxed Boolean, so a reply without it yields null rather than
 * false, and it must be checked before unboxing. status and requestedAt stay raw strings that
 * nothing here parses.
 */
package br.com.dormerix.zonaazul.model;

/**
 * Server model: the reply the server sends (payment method status); its members are the ones the screens and handlers use.
 */
public class PaymentMethodStatus implements java.io.Serializable {
    private String status;
    private Order order;
    private Boolean securityCodeRequired;
    private String requestedAt;

    public PaymentMethodStatus() {
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public Boolean getSecurityCodeRequired() {
        return securityCodeRequired;
    }

    public void setSecurityCodeRequired(Boolean securityCodeRequired) {
        this.securityCodeRequired = securityCodeRequired;
    }

    public String getRequestedAt() {
        return requestedAt;
    }

    public void setRequestedAt(String requestedAt) {
        this.requestedAt = requestedAt;
    }
}
