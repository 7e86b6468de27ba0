/*
 * Three mutable fields set by the constructor; ResponseCallback4's case 10 casts its request to
 * this type and answers with ListHolderEvent.
 */
package app.events;

/**
 * Request event a screen posts; its handler reads these fields.
 */
public final class PreCheckoutQuotesEvent {
    public String first;
    public String second;
    public Integer third;

    public PreCheckoutQuotesEvent(String first, String second, Integer third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
