/*
 * Holds a debt-payment order as a Parcelable: the amounts, the installment plan, the chosen
 * payment type and method, and payment details such as the bank issuer, account, document number,
 * QR code and payment URL. The Parcel constructor reads 24 fields in exactly the order
 * writeToParcel writes them, and CREATOR rebuilds orders through that constructor. header is the
 * one field left out of parceling.
 */
package br.com.dormerix.zonaazul.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The order that pays vehicle debts (taxes, fines, licensing), with the breakdown of its total and the payment details the chosen type needs.
 */
public class TaxDebitOrder implements Parcelable {

    /**
     * Boxed id: null until assigned, so an absent id stays apart from 0.
     */
    private Long id;
    private String status;
    private String category;
    private String title;
    private Message message;
    /**
     * The amounts are boxed Floats, so a missing value stays null rather than 0; nothing here
     * derives total from subtotal, serviceFee and transactionCost, so each is read exactly as
     * stored.
     */
    private Float subtotal;
    private Float serviceFee;
    private Float transactionCost;
    private Float total;
    /**
     * Both installment values are only stored: no code here multiplies monthlyInstallments by
     * monthlyInstallmentValue or checks the result against total.
     */
    private Integer monthlyInstallments;
    private Float monthlyInstallmentValue;
    /**
     * paymentType is a free string and paymentMethod a separate object; nothing here ties one to
     * the other, so both can be set at once or both be null.
     */
    private String paymentType;
    private PaymentMethod paymentMethod;
    /**
     * date and dueDate are kept as raw strings; their parsing and format are left to whoever reads
     * them.
     */
    private String date;
    private String dueDate;
    private String documentNumber;
    /**
     * qrCode, documentNumber and paymentUrl are plain strings kept as received; none of them is
     * checked or formatted here.
     */
    private String qrCode;
    private String paymentUrl;
    /**
     * remainingTime is a boxed Long with no unit fixed here; null means it was not provided.
     */
    private Long remainingTime;
    private BankIssuer issuer;
    private BankAccount bankAccount;
    /**
     * Boxed flags can be null; unboxing either one in a condition throws NullPointerException.
     */
    private Boolean hasSentReceipt;
    private Boolean shouldCheckForRequiredDocuments;
    private String footerPaymentText;
    /** The header the receipt screen shows above the order (title and image); it comes only with the server's reply. */
    private HeaderTaxes header;

    /**
     * Leaves every field null; the setters fill them one by one.
     */
    public TaxDebitOrder() {
    }

    /**
     * Reads in writeToParcel's order: strings go through readString, and every other field goes
     * through readValue with this class's loader so nested types such as Message, PaymentMethod,
     * BankIssuer and BankAccount resolve and nulls survive. Adding a field means adding it at the
     * same position on both sides.
     */
    protected TaxDebitOrder(Parcel in) {
        id = (Long) in.readValue(TaxDebitOrder.class.getClassLoader());
        status = in.readString();
        category = in.readString();
        title = in.readString();
        message = (Message) in.readValue(TaxDebitOrder.class.getClassLoader());
        subtotal = (Float) in.readValue(TaxDebitOrder.class.getClassLoader());
        serviceFee = (Float) in.readValue(TaxDebitOrder.class.getClassLoader());
        transactionCost = (Float) in.readValue(TaxDebitOrder.class.getClassLoader());
        total = (Float) in.readValue(TaxDebitOrder.class.getClassLoader());
        monthlyInstallments = (Integer) in.readValue(TaxDebitOrder.class.getClassLoader());
        monthlyInstallmentValue = (Float) in.readValue(TaxDebitOrder.class.getClassLoader());
        paymentType = in.readString();
        paymentMethod = (PaymentMethod) in.readValue(TaxDebitOrder.class.getClassLoader());
        date = in.readString();
        dueDate = in.readString();
        documentNumber = in.readString();
        qrCode = in.readString();
        paymentUrl = in.readString();
        remainingTime = (Long) in.readValue(TaxDebitOrder.class.getClassLoader());
        issuer = (BankIssuer) in.readValue(TaxDebitOrder.class.getClassLoader());
        bankAccount = (BankAccount) in.readValue(TaxDebitOrder.class.getClassLoader());
        hasSentReceipt = (Boolean) in.readValue(TaxDebitOrder.class.getClassLoader());
        shouldCheckForRequiredDocuments = (Boolean) in.readValue(TaxDebitOrder.class.getClassLoader());
        // footerPaymentText is the last value read and must stay the last one written.
        footerPaymentText = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        // writeString writes a null string as a marker that readString turns back into null, so
        // empty and absent text stay distinct.
        dest.writeString(status);
        dest.writeString(category);
        dest.writeString(title);
        dest.writeValue(message);
        dest.writeValue(subtotal);
        dest.writeValue(serviceFee);
        dest.writeValue(transactionCost);
        dest.writeValue(total);
        dest.writeValue(monthlyInstallments);
        dest.writeValue(monthlyInstallmentValue);
        dest.writeString(paymentType);
        dest.writeValue(paymentMethod);
        dest.writeString(date);
        dest.writeString(dueDate);
        dest.writeString(documentNumber);
        dest.writeString(qrCode);
        dest.writeString(paymentUrl);
        dest.writeValue(remainingTime);
        dest.writeValue(issuer);
        dest.writeValue(bankAccount);
        dest.writeValue(hasSentReceipt);
        dest.writeValue(shouldCheckForRequiredDocuments);
        dest.writeString(footerPaymentText);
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public Float getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(Float subtotal) {
        this.subtotal = subtotal;
    }

    public Float getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(Float serviceFee) {
        this.serviceFee = serviceFee;
    }

    public Float getTransactionCost() {
        return transactionCost;
    }

    public void setTransactionCost(Float transactionCost) {
        this.transactionCost = transactionCost;
    }

    public Float getTotal() {
        return total;
    }

    public void setTotal(Float total) {
        this.total = total;
    }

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

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public String getDocumentNumber() {
        return documentNumber;
    }

    public void setDocumentNumber(String documentNumber) {
        this.documentNumber = documentNumber;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getPaymentUrl() {
        return paymentUrl;
    }

    public void setPaymentUrl(String paymentUrl) {
        this.paymentUrl = paymentUrl;
    }

    public Long getRemainingTime() {
        return remainingTime;
    }

    public void setRemainingTime(Long remainingTime) {
        this.remainingTime = remainingTime;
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

    public Boolean getHasSentReceipt() {
        return hasSentReceipt;
    }

    public void setHasSentReceipt(Boolean hasSentReceipt) {
        this.hasSentReceipt = hasSentReceipt;
    }

    public Boolean getShouldCheckForRequiredDocuments() {
        return shouldCheckForRequiredDocuments;
    }

    public void setShouldCheckForRequiredDocuments(Boolean shouldCheckForRequiredDocuments) {
        this.shouldCheckForRequiredDocuments = shouldCheckForRequiredDocuments;
    }

    /**
     * There is no setter and no parcel read for header, so an order built through the setters or
     * rebuilt from a Parcel always returns null here.
     */
    public HeaderTaxes getHeader() {
        return header;
    }

    public String getFooterPaymentText() {
        return footerPaymentText;
    }

    public void setFooterPaymentText(String footerPaymentText) {
        this.footerPaymentText = footerPaymentText;
    }

    /**
     * Lets Android rebuild orders and arrays of orders from a Parcel; newArray returns an array
     * filled with nulls.
     */
    public static final Creator<TaxDebitOrder> CREATOR = new Creator<TaxDebitOrder>() {
        @Override
        public TaxDebitOrder createFromParcel(Parcel in) {
            return new TaxDebitOrder(in);
        }

        @Override
        public TaxDebitOrder[] newArray(int size) {
            return new TaxDebitOrder[size];
        }
    };
}
