/*
 * Holds the pre-checkout for one booking as Serializable state with a no-argument constructor and
 * getters only, so nothing in this class changes a value after it is set. The fare, the two info
 * sheets, the terms and the summary lines are each other model objects, and this class groups them
 * for one payment step.
 */
package br.com.dormerix.zonaazul.model.booking;

import br.com.dormerix.zonaazul.model.AdditionalSummaryItem;
import br.com.dormerix.zonaazul.model.PaymentMethod;
import br.com.dormerix.zonaazul.model.Terms;
import java.util.List;

/**
 * Server model: the booking pre-checkout the server sends: its id, total and preferred payment method, the fare as priced for this checkout, the service fee and
 * its info sheet, the non-cancelable info sheet, the terms, the additional summary lines and the footer text.
 */
public class BookingCheckout implements java.io.Serializable {
    private Long id;
    /**
     * The total and the service fee are boxed floats that stay null until set, so unboxing them
     * without a null check throws.
     */
    private Float total;
    private PaymentMethod preferredPaymentMethod;
    private BookingFare fare;
    private Float serviceFee;
    private BookingConfirmationInfo serviceFeeInfo;
    private BookingConfirmationInfo nonCancelableInfo;
    private Terms terms;
    private List<AdditionalSummaryItem> additionalSummaryItems;
    private String footerText;

    public BookingCheckout() {
    }

    public Long getId() {
        return id;
    }

    public Float getTotal() {
        return total;
    }

    public PaymentMethod getPreferredPaymentMethod() {
        return preferredPaymentMethod;
    }

    public BookingFare getFare() {
        return fare;
    }

    public Float getServiceFee() {
        return serviceFee;
    }

    public BookingConfirmationInfo getServiceFeeInfo() {
        return serviceFeeInfo;
    }

    public BookingConfirmationInfo getNonCancelableInfo() {
        return nonCancelableInfo;
    }

    public Terms getTerms() {
        return terms;
    }

    public List<AdditionalSummaryItem> getAdditionalSummaryItems() {
        return additionalSummaryItems;
    }

    public String getFooterText() {
        return footerText;
    }
}
