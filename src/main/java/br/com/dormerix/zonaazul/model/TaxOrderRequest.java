/*
 * Collects everything one debt payment sends as a Parcelable: the lists of debt and ticket ids,
 * the vehicle and owner documents, the payment type or stored method, wallet card data, the
 * installment plan, the fingerprint and the poll answers. The Parcel constructor reads 26 fields
 * in the order writeToParcel writes them, and CREATOR rebuilds requests through it. Every field is
 * boxed or a reference, so anything left unset stays null through parceling.
 */
package br.com.dormerix.zonaazul.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * The body that pays vehicle debts: which debts (ids, ticket ids, the vehicle's plate, registration code and state), how they are paid (payment method with its security data or a payment type, installments, fingerprint) and the answers to the poll.
 */
public class TaxOrderRequest implements Parcelable {

    /**
     * Both id lists hold Long values; a null list and an empty one are different states, and both
     * survive parceling.
     */
    private List<Long> id;
    private List<Long> ticketId;
    /**
     * document and ownersDocument are separate strings and both are parceled; nothing here fills
     * one from the other.
     */
    private String document;
    /**
     * poll is typed Object, so writeValue accepts it only if its runtime type is one Parcel knows,
     * such as a Map, List, String or Parcelable. readValue returns whatever type Parcel rebuilds,
     * for example a HashMap for a written Map, which is not necessarily the class that was set.
     */
    private Object poll;
    private String registrationPlate;
    private String ownersDocument;
    private String registrationCode;
    private String state;
    /**
     * paymentType and paymentMethodId are independent fields; nothing here forces one or the other
     * to be set.
     */
    private String paymentType;
    private Long paymentMethodId;
    private String redeemCode;
    /**
     * tfa, token and tokenType are kept and parceled as plain strings, with no checks here.
     */
    private String tfa;
    private String token;
    private String tokenType;
    private String walletCardProcessor;
    private String walletCardType;
    /**
     * walletAuthorizationAmount, subtotal and the installment values are boxed Floats kept as set;
     * no sum or product is computed here.
     */
    private Float walletAuthorizationAmount;
    private Float subtotal;
    private Integer monthlyInstallments;
    private Float monthlyInstallmentValue;
    /**
     * fingerprint must be Parcelable or Serializable at runtime, or writeToParcel throws when it
     * reaches it.
     */
    private PaymentFingerprintBody fingerprint;
    /**
     * serviceFeeSegment and originId are plain strings passed through unchanged.
     */
    private String serviceFeeSegment;
    private String crlvDocument;
    private Float crlvValue;
    /**
     * crlvIncluded is a boxed Boolean: null, false and true are three distinct states, and
     * unboxing null throws NullPointerException.
     */
    private Boolean crlvIncluded;
    private String originId;

    public TaxOrderRequest() {
    }

    /**
     * Reads in writeToParcel's order, with strings through readString and everything else through
     * readValue with this class's loader. Inserting a field on one side only would shift every
     * later read, so values would land in the wrong fields or the read would fail.
     */
    protected TaxOrderRequest(Parcel in) {
        // Unchecked raw List casts: the elements are whatever writeValue stored, which is Long for
        // both id lists.
        id = (List) in.readValue(TaxOrderRequest.class.getClassLoader());
        ticketId = (List) in.readValue(TaxOrderRequest.class.getClassLoader());
        document = in.readString();
        poll = in.readValue(TaxOrderRequest.class.getClassLoader());
        registrationPlate = in.readString();
        ownersDocument = in.readString();
        registrationCode = in.readString();
        state = in.readString();
        paymentType = in.readString();
        paymentMethodId = (Long) in.readValue(TaxOrderRequest.class.getClassLoader());
        redeemCode = in.readString();
        tfa = in.readString();
        token = in.readString();
        tokenType = in.readString();
        walletCardProcessor = in.readString();
        walletCardType = in.readString();
        walletAuthorizationAmount = (Float) in.readValue(TaxOrderRequest.class.getClassLoader());
        subtotal = (Float) in.readValue(TaxOrderRequest.class.getClassLoader());
        monthlyInstallments = (Integer) in.readValue(TaxOrderRequest.class.getClassLoader());
        monthlyInstallmentValue = (Float) in.readValue(TaxOrderRequest.class.getClassLoader());
        fingerprint = (PaymentFingerprintBody) in.readValue(TaxOrderRequest.class.getClassLoader());
        serviceFeeSegment = in.readString();
        crlvDocument = in.readString();
        crlvValue = (Float) in.readValue(TaxOrderRequest.class.getClassLoader());
        crlvIncluded = (Boolean) in.readValue(TaxOrderRequest.class.getClassLoader());
        originId = in.readString();
    }

    /**
     * Must write the same 26 fields in the same order the Parcel constructor reads them; originId
     * is both the last one written and the last one read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(ticketId);
        dest.writeString(document);
        dest.writeValue(poll);
        dest.writeString(registrationPlate);
        dest.writeString(ownersDocument);
        dest.writeString(registrationCode);
        dest.writeString(state);
        dest.writeString(paymentType);
        dest.writeValue(paymentMethodId);
        dest.writeString(redeemCode);
        dest.writeString(tfa);
        dest.writeString(token);
        dest.writeString(tokenType);
        dest.writeString(walletCardProcessor);
        dest.writeString(walletCardType);
        dest.writeValue(walletAuthorizationAmount);
        dest.writeValue(subtotal);
        dest.writeValue(monthlyInstallments);
        dest.writeValue(monthlyInstallmentValue);
        dest.writeValue(fingerprint);
        dest.writeString(serviceFeeSegment);
        dest.writeString(crlvDocument);
        dest.writeValue(crlvValue);
        dest.writeValue(crlvIncluded);
        dest.writeString(originId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the stored list itself, so changes made through the returned list change this
     * request.
     */
    public List<Long> getId() {
        return id;
    }

    public void setId(List<Long> id) {
        this.id = id;
    }

    public List<Long> getTicketId() {
        return ticketId;
    }

    public void setTicketId(List<Long> ticketId) {
        this.ticketId = ticketId;
    }

    public String getDocument() {
        return document;
    }

    public void setDocument(String document) {
        this.document = document;
    }

    public Object getPoll() {
        return poll;
    }

    public void setPoll(Object poll) {
        this.poll = poll;
    }

    public String getRegistrationPlate() {
        return registrationPlate;
    }

    public void setRegistrationPlate(String registrationPlate) {
        this.registrationPlate = registrationPlate;
    }

    public String getOwnersDocument() {
        return ownersDocument;
    }

    public void setOwnersDocument(String ownersDocument) {
        this.ownersDocument = ownersDocument;
    }

    public String getRegistrationCode() {
        return registrationCode;
    }

    public void setRegistrationCode(String registrationCode) {
        this.registrationCode = registrationCode;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public Long getPaymentMethodId() {
        return paymentMethodId;
    }

    public void setPaymentMethodId(Long paymentMethodId) {
        this.paymentMethodId = paymentMethodId;
    }

    public String getRedeemCode() {
        return redeemCode;
    }

    public void setRedeemCode(String redeemCode) {
        this.redeemCode = redeemCode;
    }

    public String getTfa() {
        return tfa;
    }

    public void setTfa(String tfa) {
        this.tfa = tfa;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTokenType() {
        return tokenType;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public String getWalletCardProcessor() {
        return walletCardProcessor;
    }

    public void setWalletCardProcessor(String walletCardProcessor) {
        this.walletCardProcessor = walletCardProcessor;
    }

    public String getWalletCardType() {
        return walletCardType;
    }

    public void setWalletCardType(String walletCardType) {
        this.walletCardType = walletCardType;
    }

    public Float getWalletAuthorizationAmount() {
        return walletAuthorizationAmount;
    }

    public void setWalletAuthorizationAmount(Float walletAuthorizationAmount) {
        this.walletAuthorizationAmount = walletAuthorizationAmount;
    }

    public Float getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(Float subtotal) {
        this.subtotal = subtotal;
    }

    /**
     * Boxed Integer: null when no installment plan is set, and unboxing it in arithmetic throws
     * NullPointerException.
     */
    public Integer getMonthlyInstallments() {
        return monthlyInstallments;
    }

    public void setMonthlyInstallments(Integer monthlyInstallments) {
        this.monthlyInstallments = monthlyInstallments;
    }

    public Float getMonthlyInstallmentValue() {
        return monthlyInstallmentValue;
    }

    public void setMonthlyInstallmentValue(Float monthlyInstallmentValue) {
        this.monthlyInstallmentValue = monthlyInstallmentValue;
    }

    public PaymentFingerprintBody getFingerprint() {
        return fingerprint;
    }

    public void setFingerprint(PaymentFingerprintBody fingerprint) {
        this.fingerprint = fingerprint;
    }

    public String getServiceFeeSegment() {
        return serviceFeeSegment;
    }

    public void setServiceFeeSegment(String serviceFeeSegment) {
        this.serviceFeeSegment = serviceFeeSegment;
    }

    /**
     * The crlv and origin accessors follow the same pattern: they store and return values as
     * given, with null meaning unset.
     */
    public String getCrlvDocument() { return crlvDocument; }
    public void setCrlvDocument(String crlvDocument) { this.crlvDocument = crlvDocument; }
    public Float getCrlvValue() { return crlvValue; }
    public void setCrlvValue(Float crlvValue) { this.crlvValue = crlvValue; }
    public Boolean getCrlvIncluded() { return crlvIncluded; }
    public void setCrlvIncluded(Boolean crlvIncluded) { this.crlvIncluded = crlvIncluded; }
    public String getOriginId() { return originId; }
    public void setOriginId(String originId) { this.originId = originId; }

    /**
     * Lets Android rebuild requests from a Parcel; newArray returns an array filled with nulls.
     */
    public static final Creator<TaxOrderRequest> CREATOR = new Creator<TaxOrderRequest>() {
        @Override
        public TaxOrderRequest createFromParcel(Parcel in) {
            return new TaxOrderRequest(in);
        }

        @Override
        public TaxOrderRequest[] newArray(int size) {
            return new TaxOrderRequest[size];
        }
    };
}
