/*
 * Carries one purchase from screen to screen as a Parcelable: what is bought, how it is paid, the
 * amounts, the marketplace data and the extras that the starting flow needs back. It is a plain
 * holder with getters and setters and no checks between fields, so screens fill it step by step
 * and any field may be null when read. writeToParcel and the Parcel constructor handle all the
 * fields in one fixed order, because a Parcel carries values without names. Nested objects, the
 * list and the Bundles go through writeValue and readValue, which tag each value with its type.
 */
package br.com.dormerix.zonaazul.model;

import java.math.BigDecimal;
import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * One purchase as the payment screens carry it from the product to the checkout: what is bought (product or marketplace item), how it is paid, and the extras the flow that started it needs back (activation params, tracking bundle, origin).
 */
public class ProductBuyRequest implements Parcelable {

    /**
     * What is bought is either a catalogue product or a productOrder with its id, units and
     * totals. The two are set independently, and nothing here requires either one.
     */
    private Product product;
    private ProductOrder productOrder;
    private PaymentMethod paymentMethod;
    /**
     * This is a plain string, written and read with writeString and readString, which keep null.
     */
    private String paymentType;
    /**
     * The list is written with writeValue, each element tagged and read back one by one, and it
     * returns as an ArrayList.
     */
    private List<PaymentProfile> paymentProfiles;
    /**
     * The field is boxed so that unset (null) differs from false, and readers that unbox it must
     * check for null.
     */
    private Boolean showPayment;
    /**
     * writeValue serializes this value, so it comes back as an equal BigDecimal with the same
     * scale.
     */
    private BigDecimal units;
    /**
     * The amounts are independent Floats. Nothing here derives amount from subtotal and
     * serviceFee, so whoever sets them keeps them consistent.
     */
    private Float amount;
    private Float subtotal;
    private Float serviceFee;
    private Message message;
    private Extend extend;
    private MicroInsurance microInsurance;
    /**
     * The marketplace item data is four independent nullable fields, and marketPlaceType is a
     * string that uses writeString.
     */
    private Long marketPlaceId;
    private Float marketPlaceValue;
    private Integer marketPlaceQuantity;
    private String marketPlaceType;
    private String externalReference;
    private ActivationParams extraParams;
    /**
     * Because this is a Long wrapper, a missing activation id stays null across the Parcel instead
     * of becoming 0.
     */
    private Long activationId;
    private UserAddress userAddress;
    private Boolean valet;
    private Long cardId;
    private String origin;
    /**
     * Bundles go through writeValue, so every value they hold must be a type a Parcel can write,
     * or writing the request throws.
     */
    private android.os.Bundle bundleExtra;
    private android.os.Bundle trackingBundleExtra;

    public ProductBuyRequest() {
    }

    /**
     * Reads the 26 fields in the exact order that writeToParcel writes them. Each readValue finds
     * nested classes with this class's loader, and any shift in order makes a cast fail with
     * ClassCastException.
     */
    protected ProductBuyRequest(Parcel in) {
        product = (Product) in.readValue(ProductBuyRequest.class.getClassLoader());
        productOrder = (ProductOrder) in.readValue(ProductBuyRequest.class.getClassLoader());
        paymentMethod = (PaymentMethod) in.readValue(ProductBuyRequest.class.getClassLoader());
        paymentType = in.readString();
        // The raw List cast leaves the element types unchecked, so the elements are whatever was
        // written.
        paymentProfiles = (List) in.readValue(ProductBuyRequest.class.getClassLoader());
        showPayment = (Boolean) in.readValue(ProductBuyRequest.class.getClassLoader());
        // Each read here must match the write at the same position; for example, units is the
        // seventh value read and the seventh value written.
        units = (BigDecimal) in.readValue(ProductBuyRequest.class.getClassLoader());
        amount = (Float) in.readValue(ProductBuyRequest.class.getClassLoader());
        subtotal = (Float) in.readValue(ProductBuyRequest.class.getClassLoader());
        serviceFee = (Float) in.readValue(ProductBuyRequest.class.getClassLoader());
        message = (Message) in.readValue(ProductBuyRequest.class.getClassLoader());
        extend = (Extend) in.readValue(ProductBuyRequest.class.getClassLoader());
        microInsurance = (MicroInsurance) in.readValue(ProductBuyRequest.class.getClassLoader());
        marketPlaceId = (Long) in.readValue(ProductBuyRequest.class.getClassLoader());
        marketPlaceValue = (Float) in.readValue(ProductBuyRequest.class.getClassLoader());
        marketPlaceQuantity = (Integer) in.readValue(ProductBuyRequest.class.getClassLoader());
        marketPlaceType = in.readString();
        externalReference = in.readString();
        extraParams = (ActivationParams) in.readValue(ProductBuyRequest.class.getClassLoader());
        activationId = (Long) in.readValue(ProductBuyRequest.class.getClassLoader());
        userAddress = (UserAddress) in.readValue(ProductBuyRequest.class.getClassLoader());
        valet = (Boolean) in.readValue(ProductBuyRequest.class.getClassLoader());
        cardId = (Long) in.readValue(ProductBuyRequest.class.getClassLoader());
        origin = in.readString();
        bundleExtra = (android.os.Bundle) in.readValue(ProductBuyRequest.class.getClassLoader());
        trackingBundleExtra = (android.os.Bundle) in.readValue(ProductBuyRequest.class.getClassLoader());
    }

    /**
     * The order below is the Parcel layout the constructor depends on, so a new field goes at the
     * same position in both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue puts a type tag before each value, so null survives and readValue knows which
        // kind of value comes next.
        dest.writeValue(product);
        dest.writeValue(productOrder);
        dest.writeValue(paymentMethod);
        dest.writeString(paymentType);
        dest.writeValue(paymentProfiles);
        dest.writeValue(showPayment);
        dest.writeValue(units);
        dest.writeValue(amount);
        dest.writeValue(subtotal);
        dest.writeValue(serviceFee);
        dest.writeValue(message);
        dest.writeValue(extend);
        dest.writeValue(microInsurance);
        dest.writeValue(marketPlaceId);
        dest.writeValue(marketPlaceValue);
        dest.writeValue(marketPlaceQuantity);
        dest.writeString(marketPlaceType);
        dest.writeString(externalReference);
        dest.writeValue(extraParams);
        dest.writeValue(activationId);
        dest.writeValue(userAddress);
        dest.writeValue(valet);
        dest.writeValue(cardId);
        dest.writeString(origin);
        dest.writeValue(bundleExtra);
        dest.writeValue(trackingBundleExtra);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public ProductOrder getProductOrder() {
        return productOrder;
    }

    public void setProductOrder(ProductOrder productOrder) {
        this.productOrder = productOrder;
    }

    public PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public List<PaymentProfile> getPaymentProfiles() {
        return paymentProfiles;
    }

    public void setPaymentProfiles(List<PaymentProfile> paymentProfiles) {
        this.paymentProfiles = paymentProfiles;
    }

    /**
     * Returns null when the value was never set, because the field is a Boolean wrapper.
     */
    public Boolean getShowPayment() {
        return showPayment;
    }

    public void setShowPayment(Boolean showPayment) {
        this.showPayment = showPayment;
    }

    public BigDecimal getUnits() {
        return units;
    }

    public void setUnits(BigDecimal units) {
        this.units = units;
    }

    public Float getAmount() {
        return amount;
    }

    public void setAmount(Float amount) {
        this.amount = amount;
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

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public Extend getExtend() {
        return extend;
    }

    public void setExtend(Extend extend) {
        this.extend = extend;
    }

    public MicroInsurance getMicroInsurance() {
        return microInsurance;
    }

    public void setMicroInsurance(MicroInsurance microInsurance) {
        this.microInsurance = microInsurance;
    }

    public Long getMarketPlaceId() {
        return marketPlaceId;
    }

    public void setMarketPlaceId(Long marketPlaceId) {
        this.marketPlaceId = marketPlaceId;
    }

    public Float getMarketPlaceValue() {
        return marketPlaceValue;
    }

    public void setMarketPlaceValue(Float marketPlaceValue) {
        this.marketPlaceValue = marketPlaceValue;
    }

    public Integer getMarketPlaceQuantity() {
        return marketPlaceQuantity;
    }

    public void setMarketPlaceQuantity(Integer marketPlaceQuantity) {
        this.marketPlaceQuantity = marketPlaceQuantity;
    }

    public String getMarketPlaceType() {
        return marketPlaceType;
    }

    public void setMarketPlaceType(String marketPlaceType) {
        this.marketPlaceType = marketPlaceType;
    }

    public String getExternalReference() {
        return externalReference;
    }

    public void setExternalReference(String externalReference) {
        this.externalReference = externalReference;
    }

    public ActivationParams getExtraParams() {
        return extraParams;
    }

    public void setExtraParams(ActivationParams extraParams) {
        this.extraParams = extraParams;
    }

    public Long getActivationId() {
        return activationId;
    }

    public void setActivationId(Long activationId) {
        this.activationId = activationId;
    }

    public UserAddress getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(UserAddress userAddress) {
        this.userAddress = userAddress;
    }

    public Boolean getValet() {
        return valet;
    }

    public void setValet(Boolean valet) {
        this.valet = valet;
    }

    public Long getCardId() {
        return cardId;
    }

    public void setCardId(Long cardId) {
        this.cardId = cardId;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    /**
     * Returns the stored Bundle itself, so any change a caller makes to it shows in this request.
     */
    public android.os.Bundle getBundleExtra() {
        return bundleExtra;
    }

    /**
     * Stores the Bundle by reference, so later changes by the caller show here too.
     */
    public void setBundleExtra(android.os.Bundle bundleExtra) {
        this.bundleExtra = bundleExtra;
    }

    public android.os.Bundle getTrackingBundleExtra() {
        return trackingBundleExtra;
    }

    public void setTrackingBundleExtra(android.os.Bundle trackingBundleExtra) {
        this.trackingBundleExtra = trackingBundleExtra;
    }

    /**
     * Android looks up this field by name to rebuild the request, for example from an Intent
     * extra, and newArray serves typed arrays.
     */
    public static final Creator<ProductBuyRequest> CREATOR = new Creator<ProductBuyRequest>() {
        @Override
        public ProductBuyRequest createFromParcel(Parcel in) {
            return new ProductBuyRequest(in);
        }

        @Override
        public ProductBuyRequest[] newArray(int size) {
            return new ProductBuyRequest[size];
        }
    };
}
