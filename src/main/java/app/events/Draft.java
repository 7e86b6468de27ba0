/*
 * Three boxed fields start out null. There is no constructor, so callers assign the fields
 * directly before posting.
 */
package app.events;

/**
 * Balance price request of a product order (SelectPaymentMethodActivity's BALANCE mode): the order id, its type (name)
 * and its total (rate); PaymentMethodApi sends it with getPaymentBalance and ApiCallback2 0 answers.
 */
public final class Draft {
    public Long id;
    public String name;
    public Float rate;
}
