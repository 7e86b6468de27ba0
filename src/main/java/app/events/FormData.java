package app.events;

import java.math.BigDecimal;

/**
 * Request event a screen posts; its handler reads these fields.
 */
public final class FormData {
    public String callingCode;
    public String phone;
    public String place;
    public Long liters;
    public String months;
    public Float from;
    public Integer to;
    public String badge;
    public Integer time;
    public String date;
    public String card;
    public Boolean description;
    public BigDecimal exp;
    public String platesId;
    public String cedula;
    public String ids;
    public String token;
    public String contractId;
    public String metadata;
    public Object cardType;
    public Object gateway;
    public Object orderId;
    public Object orderType;
    public Object total;
    public Object installments;
    public Object paymentMethodId;
    public Object cardLength;
    public Object holderName;
    public Object document;
    public Object cardReplaceNeeded;
    public Object units;
    public Object deviceData;
    public Object sdkTransactionId;
    public Object sdkAppId;
    public Object sdkReferenceNumber;
    public Object sdkEphemeralPublicKey;
    public Object messageVersion;
}
