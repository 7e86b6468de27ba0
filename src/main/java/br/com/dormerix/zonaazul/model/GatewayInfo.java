/*
 * Holds the payment gateway name from a server reply together with the fingerprint data for that
 * gateway. It is Serializable, so serializing it also serializes fingerprintData when that field
 * is set.
 */
package br.com.dormerix.zonaazul.model;

/**
 * Server model: the reply the server sends (gateway info); its members are the ones the screens and handlers use.
 */
public class GatewayInfo implements java.io.Serializable {
    private String gateway;
    private PaymentFingerprint fingerprintData;

    public GatewayInfo() {
    }

    public String getGateway() {
        return gateway;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public PaymentFingerprint getFingerprintData() {
        return fingerprintData;
    }

    public void setFingerprintData(PaymentFingerprint fingerprintData) {
        this.fingerprintData = fingerprintData;
    }
}
