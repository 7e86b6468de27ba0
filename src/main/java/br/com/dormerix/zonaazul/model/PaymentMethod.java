/*
 * A user's saved card or wallet as Realm stores it, which can also cross screens as a Parcelable.
 * Realm persists the plain fields under the primary key id, while the @Ignore fields exist only on
 * the instance that carries them. The Parcel constructor and writeToParcel move both kinds in one
 * fixed order. An object rebuilt from a parcel keeps its purchase data, but it is a separate,
 * unmanaged copy that is not tied to Realm.
 */
package br.com.dormerix.zonaazul.model;

import android.os.Parcel;
import android.os.Parcelable;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import java.util.List;
import java.util.Map;

/**
 * A saved payment method (card or wallet) of the user, stored by Realm; the @Ignore fields are set for one purchase.
 */
public class PaymentMethod extends RealmObject implements Parcelable {

    /**
     * Realm's primary key. It is a primitive long, so it is never null and is parcelled with
     * writeLong rather than writeValue.
     */
    @PrimaryKey
    private long id;
    private String type;
    private String lastDigits;
    private String detail;
    private Processor processor;
    private Integer expirationMonth;
    private Integer expirationYear;
    private String token;
    private String gateway;
    /**
     * order, preferred and the other boxed fields may be null, both in Realm and in the parcel.
     */
    private Integer order;
    private Boolean preferred;
    private String wallet;
    private Boolean requiresTfa;
    private Boolean biometricsAllowed;
    private String tfaQuestion;
    @Ignore
    private Redeem redeem;
    @Ignore
    private Message message;
    @Ignore
    private List<String> walletCardTypes;
    /**
     * A primitive, so it is false unless set, and it is parcelled as 1 or 0.
     */
    @Ignore
    private boolean isWalletNeedFingerprint;
    @Ignore
    private Map<String, PaymentFingerprint> walletFingerprintData;
    @Ignore
    private PaymentFingerprint fingerprintData;
    @Ignore
    private List<MonthlyPayment> monthlyPayments;
    @Ignore
    private Boolean requiresVerification;

    /**
     * Realm needs a public no-argument constructor to create the objects it returns. Called
     * directly, it gives a new, unmanaged method with every field unset.
     */
    public PaymentMethod() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A field added to one must go at
     * the same position in the other.
     */
    protected PaymentMethod(Parcel in) {
        // id is read with readLong to match the writeLong used for the primitive.
        id = in.readLong();
        type = in.readString();
        lastDigits = in.readString();
        detail = in.readString();
        // This class's loader lets readValue find app classes such as Processor, Redeem and
        // PaymentFingerprint by the names stored for them.
        processor = (Processor) in.readValue(PaymentMethod.class.getClassLoader());
        expirationMonth = (Integer) in.readValue(PaymentMethod.class.getClassLoader());
        expirationYear = (Integer) in.readValue(PaymentMethod.class.getClassLoader());
        token = in.readString();
        gateway = in.readString();
        order = (Integer) in.readValue(PaymentMethod.class.getClassLoader());
        preferred = (Boolean) in.readValue(PaymentMethod.class.getClassLoader());
        wallet = in.readString();
        requiresTfa = (Boolean) in.readValue(PaymentMethod.class.getClassLoader());
        biometricsAllowed = (Boolean) in.readValue(PaymentMethod.class.getClassLoader());
        tfaQuestion = in.readString();
        redeem = (Redeem) in.readValue(PaymentMethod.class.getClassLoader());
        message = (Message) in.readValue(PaymentMethod.class.getClassLoader());
        // The raw List and Map casts are unchecked: readValue rebuilds an ArrayList or HashMap
        // from the stored tags, and the element types are only assumed from the field
        // declarations.
        walletCardTypes = (List) in.readValue(PaymentMethod.class.getClassLoader());
        // Any nonzero int reads as true, matching the 1 or 0 written for the flag.
        isWalletNeedFingerprint = in.readInt() != 0;
        walletFingerprintData = (Map) in.readValue(PaymentMethod.class.getClassLoader());
        fingerprintData = (PaymentFingerprint) in.readValue(PaymentMethod.class.getClassLoader());
        monthlyPayments = (List) in.readValue(PaymentMethod.class.getClassLoader());
        requiresVerification = (Boolean) in.readValue(PaymentMethod.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(type);
        dest.writeString(lastDigits);
        dest.writeString(detail);
        dest.writeValue(processor);
        dest.writeValue(expirationMonth);
        dest.writeValue(expirationYear);
        dest.writeString(token);
        dest.writeString(gateway);
        dest.writeValue(order);
        dest.writeValue(preferred);
        dest.writeString(wallet);
        dest.writeValue(requiresTfa);
        dest.writeValue(biometricsAllowed);
        dest.writeString(tfaQuestion);
        dest.writeValue(redeem);
        dest.writeValue(message);
        // A List goes out as its size and then each element through writeValue. Every card type,
        // and every MonthlyPayment in monthlyPayments, must therefore be a type Parcel can write.
        dest.writeValue(walletCardTypes);
        // The primitive flag cannot be null, so 1 or 0 is enough.
        dest.writeInt(isWalletNeedFingerprint ? 1 : 0);
        dest.writeValue(walletFingerprintData);
        dest.writeValue(fingerprintData);
        dest.writeValue(monthlyPayments);
        // This is the last field written, so requiresVerification must stay the last one read.
        dest.writeValue(requiresVerification);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLastDigits() {
        return lastDigits;
    }

    public void setLastDigits(String lastDigits) {
        this.lastDigits = lastDigits;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public Processor getProcessor() {
        return processor;
    }

    public void setProcessor(Processor processor) {
        this.processor = processor;
    }

    public Integer getExpirationMonth() {
        return expirationMonth;
    }

    public void setExpirationMonth(Integer expirationMonth) {
        this.expirationMonth = expirationMonth;
    }

    public Integer getExpirationYear() {
        return expirationYear;
    }

    public void setExpirationYear(Integer expirationYear) {
        this.expirationYear = expirationYear;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getGateway() {
        return gateway;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public Boolean getPreferred() {
        return preferred;
    }

    public void setPreferred(Boolean preferred) {
        this.preferred = preferred;
    }

    public String getWallet() {
        return wallet;
    }

    public void setWallet(String wallet) {
        this.wallet = wallet;
    }

    public Boolean getRequiresTfa() {
        return requiresTfa;
    }

    public void setRequiresTfa(Boolean requiresTfa) {
        this.requiresTfa = requiresTfa;
    }

    public Boolean getBiometricsAllowed() {
        return biometricsAllowed;
    }

    public void setBiometricsAllowed(Boolean biometricsAllowed) {
        this.biometricsAllowed = biometricsAllowed;
    }

    public String getTfaQuestion() {
        return tfaQuestion;
    }

    public void setTfaQuestion(String tfaQuestion) {
        this.tfaQuestion = tfaQuestion;
    }

    public Redeem getRedeem() {
        return redeem;
    }

    public void setRedeem(Redeem redeem) {
        this.redeem = redeem;
    }

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public List<String> getWalletCardTypes() {
        return walletCardTypes;
    }

    public void setWalletCardTypes(List<String> walletCardTypes) {
        this.walletCardTypes = walletCardTypes;
    }

    public boolean isWalletNeedFingerprint() {
        return isWalletNeedFingerprint;
    }

    public void setWalletNeedFingerprint(boolean isWalletNeedFingerprint) {
        this.isWalletNeedFingerprint = isWalletNeedFingerprint;
    }

    public Map<String, PaymentFingerprint> getWalletFingerprintData() {
        return walletFingerprintData;
    }

    public void setWalletFingerprintData(Map<String, PaymentFingerprint> walletFingerprintData) {
        this.walletFingerprintData = walletFingerprintData;
    }

    public PaymentFingerprint getFingerprintData() {
        return fingerprintData;
    }

    public void setFingerprintData(PaymentFingerprint fingerprintData) {
        this.fingerprintData = fingerprintData;
    }

    public List<MonthlyPayment> getMonthlyPayments() {
        return monthlyPayments;
    }

    public void setMonthlyPayments(List<MonthlyPayment> monthlyPayments) {
        this.monthlyPayments = monthlyPayments;
    }

    /**
     * Boxed, so it is null when never set; check it before unboxing.
     */
    public Boolean getRequiresVerification() {
        return requiresVerification;
    }

    public void setRequiresVerification(Boolean requiresVerification) {
        this.requiresVerification = requiresVerification;
    }

    /**
     * Android looks up this static CREATOR by name. createFromParcel always gives a new, unmanaged
     * copy.
     */
    public static final Creator<PaymentMethod> CREATOR = new Creator<PaymentMethod>() {
        @Override
        public PaymentMethod createFromParcel(Parcel in) {
            return new PaymentMethod(in);
        }

        @Override
        public PaymentMethod[] newArray(int size) {
            return new PaymentMethod[size];
        }
    };
}
