/*
 * Payment value made of a long amount, a currency string and a description.
 */
package app.events;

public final class PaymentInfo {

    public final long amount;
    public final String currency;
    public final String description;

    public PaymentInfo(long amount, String currency, String description) {
        // Calling getClass() throws NullPointerException for a null description before any field
        // is set; currency is not checked.
        description.getClass();
        this.amount = amount;
        this.currency = currency;
        this.description = description;
    }

}
