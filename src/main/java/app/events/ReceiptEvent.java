/*
 * Holds three untyped mutable values that the constructor assigns, in order, to document,
 * searchHint and pageNumber; a handler must cast each one back to its real type.
 */
package app.events;

/**
 * Request event a screen posts; its handler reads these fields.
 */
public final class ReceiptEvent {
    public Object document;
    public Object searchHint;
    public Object pageNumber;

    /** ReceiptActivity's "send the receipt by e-mail": the receipt id, its type and the address. */
    public ReceiptEvent(Object document, Object searchHint, Object pageNumber) {
        this.document = document;
        this.searchHint = searchHint;
        this.pageNumber = pageNumber;
    }
}
