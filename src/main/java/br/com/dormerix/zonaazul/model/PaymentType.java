/*
 * One immutable row of the payment method list: every field is final and set once by the
 * constructor, and there are no setters, so changing a row means building a new PaymentType. It
 * holds a Drawable and implements neither Parcelable nor Serializable, so it cannot be put into a
 * Bundle or an Intent.
 */
package br.com.dormerix.zonaazul.model;

import android.graphics.drawable.Drawable;

/**
 * One row of the payment method list: the view id that names the method (R.id.payment_method_*), its icon and name,
 * whether it can be chosen and is connected (Google Pay), the redeem offer, whether the name shows, the wallet
 * balance and the server's section index (rows are grouped by it).
 */
public class PaymentType {
    private final int id;
    private final Drawable icon;
    private final String name;
    /**
     * enabled, connected and showName are boxed and may be null. Check them before unboxing, for
     * example with Boolean.TRUE.equals(getEnabled()).
     */
    private final Boolean enabled;
    private final Boolean connected;
    private final Redeem redeem;
    private final Boolean showName;
    private final Float balance;
    /**
     * Boxed, so it may be null; any grouping by it must handle that case.
     */
    private final Integer sectionIndex;

    public PaymentType(int id, Drawable icon, String name, Boolean enabled, Boolean connected, Redeem redeem,
            Boolean showName, Float balance, Integer sectionIndex) {
        this.id = id;
        this.icon = icon;
        this.name = name;
        this.enabled = enabled;
        this.connected = connected;
        this.redeem = redeem;
        this.showName = showName;
        this.balance = balance;
        this.sectionIndex = sectionIndex;
    }

    public int getId() {
        return id;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public Boolean getConnected() {
        return connected;
    }

    public Redeem getRedeem() {
        return redeem;
    }

    public Boolean getShowName() {
        return showName;
    }

    public Float getBalance() {
        return balance;
    }

    public Integer getSectionIndex() {
        return sectionIndex;
    }
}
