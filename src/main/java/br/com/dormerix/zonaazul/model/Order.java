/*
 * Represents a user order both as a Realm record and as a Parcel for passing between components.
 * Realm stores the fields without @Ignore, keyed by the id primary key, while the @Ignore fields
 * exist only in memory and come back null when the order is read from Realm. writeToParcel and the
 * Parcel constructor carry all twenty-five fields, stored and ignored alike, in one fixed order,
 * so both must be changed together. CREATOR builds copies through the Parcel constructor.
 */
package br.com.dormerix.zonaazul.model;

import android.os.Parcel;
import android.os.Parcelable;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import java.util.Date;

/**
 * An order of the user (purchase, bank slip, PIX), stored by Realm as the user's pending order; the @Ignore fields come only with the server's reply.
 */
public class Order extends RealmObject implements Parcelable {

    /**
     * Realm keeps one stored order per id, so saving a second order with the same id either
     * replaces the first or fails, depending on the Realm call used.
     */
    @PrimaryKey
    private Long id;
    private String category;
    private Date date;
    private Float total;
    private Integer cads;
    private String paymentType;
    private String paymentUrl;
    private String documentNumber;
    private String dueDate;
    private Long externalReference;
    private String qrCode;
    private String authentication;
    private Boolean hasSentReceipt;
    /**
     * These nested objects go through writeValue in the parcel, so their classes must be
     * Parcelable or Serializable, or writing throws.
     */
    private BankIssuer issuer;
    private BankAccount bankAccount;
    @Ignore
    private String status;
    @Ignore
    private PaymentMethod paymentMethod;
    @Ignore
    private Long remainingTime;
    @Ignore
    private Funds userFunds;
    @Ignore
    private Boolean npsReview;
    @Ignore
    private Boolean showBrandAmbassador;
    @Ignore
    private Float transactionCost;
    @Ignore
    private Fueling fueling;
    /** The title the server gives the order in its reply (tax debit orders show it). */
    @Ignore
    private String title;
    /** The history entry of the order (its receipt is opened by this id). */
    @Ignore
    private Long historyOrderId;

    public Order() {
    }

    /**
     * Reads must mirror writeToParcel one for one: strings with readString and everything else
     * with readValue and this class's loader. A mismatch shifts all later fields.
     */
    protected Order(Parcel in) {
        // Fields are set directly rather than through setters, and an object built with new here
        // is an unmanaged copy that no Realm instance owns.
        id = (Long) in.readValue(Order.class.getClassLoader());
        category = in.readString();
        date = (Date) in.readValue(Order.class.getClassLoader());
        total = (Float) in.readValue(Order.class.getClassLoader());
        cads = (Integer) in.readValue(Order.class.getClassLoader());
        paymentType = in.readString();
        paymentUrl = in.readString();
        documentNumber = in.readString();
        dueDate = in.readString();
        externalReference = (Long) in.readValue(Order.class.getClassLoader());
        qrCode = in.readString();
        authentication = in.readString();
        hasSentReceipt = (Boolean) in.readValue(Order.class.getClassLoader());
        issuer = (BankIssuer) in.readValue(Order.class.getClassLoader());
        bankAccount = (BankAccount) in.readValue(Order.class.getClassLoader());
        // The @Ignore fields follow the stored ones, status first and historyOrderId last, in the
        // same order writeToParcel uses.
        status = in.readString();
        paymentMethod = (PaymentMethod) in.readValue(Order.class.getClassLoader());
        remainingTime = (Long) in.readValue(Order.class.getClassLoader());
        userFunds = (Funds) in.readValue(Order.class.getClassLoader());
        npsReview = (Boolean) in.readValue(Order.class.getClassLoader());
        showBrandAmbassador = (Boolean) in.readValue(Order.class.getClassLoader());
        transactionCost = (Float) in.readValue(Order.class.getClassLoader());
        fueling = (Fueling) in.readValue(Order.class.getClassLoader());
        title = in.readString();
        historyOrderId = (Long) in.readValue(Order.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(category);
        dest.writeValue(date);
        dest.writeValue(total);
        dest.writeValue(cads);
        dest.writeString(paymentType);
        dest.writeString(paymentUrl);
        dest.writeString(documentNumber);
        dest.writeString(dueDate);
        dest.writeValue(externalReference);
        dest.writeString(qrCode);
        dest.writeString(authentication);
        dest.writeValue(hasSentReceipt);
        dest.writeValue(issuer);
        dest.writeValue(bankAccount);
        // status and title go through writeString; a null string is written as null and read back
        // as null by readString.
        dest.writeString(status);
        dest.writeValue(paymentMethod);
        dest.writeValue(remainingTime);
        dest.writeValue(userFunds);
        dest.writeValue(npsReview);
        dest.writeValue(showBrandAmbassador);
        dest.writeValue(transactionCost);
        dest.writeValue(fueling);
        dest.writeString(title);
        dest.writeValue(historyOrderId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public Float getTotal() {
        return total;
    }

    public void setTotal(Float total) {
        this.total = total;
    }

    public Integer getCads() {
        return cads;
    }

    public void setCads(Integer cads) {
        this.cads = cads;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getPaymentUrl() {
        return paymentUrl;
    }

    public void setPaymentUrl(String paymentUrl) {
        this.paymentUrl = paymentUrl;
    }

    public String getDocumentNumber() {
        return documentNumber;
    }

    public void setDocumentNumber(String documentNumber) {
        this.documentNumber = documentNumber;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public Long getExternalReference() {
        return externalReference;
    }

    public void setExternalReference(Long externalReference) {
        this.externalReference = externalReference;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getAuthentication() {
        return authentication;
    }

    public void setAuthentication(String authentication) {
        this.authentication = authentication;
    }

    /**
     * A boxed Boolean, so null, false and true are three distinct states, both in Realm and in the
     * parcel.
     */
    public Boolean getHasSentReceipt() {
        return hasSentReceipt;
    }

    public void setHasSentReceipt(Boolean hasSentReceipt) {
        this.hasSentReceipt = hasSentReceipt;
    }

    public BankIssuer getIssuer() {
        return issuer;
    }

    public void setIssuer(BankIssuer issuer) {
        this.issuer = issuer;
    }

    public BankAccount getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(BankAccount bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    /**
     * Comes only with the server's reply, so an order read back from Realm returns null here.
     */
    public Long getRemainingTime() {
        return remainingTime;
    }

    public void setRemainingTime(Long remainingTime) {
        this.remainingTime = remainingTime;
    }

    public Funds getUserFunds() {
        return userFunds;
    }

    public void setUserFunds(Funds userFunds) {
        this.userFunds = userFunds;
    }

    public Boolean getNpsReview() {
        return npsReview;
    }

    public void setNpsReview(Boolean npsReview) {
        this.npsReview = npsReview;
    }

    public Boolean getShowBrandAmbassador() {
        return showBrandAmbassador;
    }

    public void setShowBrandAmbassador(Boolean showBrandAmbassador) {
        this.showBrandAmbassador = showBrandAmbassador;
    }

    /** The fueling a fuel order pays for. */
    public Fueling getFueling() {
        return fueling;
    }

    public String getTitle() {
        return title;
    }

    public Float getTransactionCost() {
        return transactionCost;
    }

    public void setTransactionCost(Float transactionCost) {
        this.transactionCost = transactionCost;
    }

    /**
     * CREATOR is what Parcel looks up to rebuild an Order; newArray only sizes an empty array of
     * nulls.
     */
    public static final Creator<Order> CREATOR = new Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel in) {
            return new Order(in);
        }

        @Override
        public Order[] newArray(int size) {
            return new Order[size];
        }
    };

    public Long getHistoryOrderId() {
        return historyOrderId;
    }
}
