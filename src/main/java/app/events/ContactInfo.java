package app.events;

/**
 * Request for a toll-tag checkout order's status: the order's category and id (PixPaymentActivity).
 */
final public class ContactInfo {

    public String category;
    public Long orderId;
}
