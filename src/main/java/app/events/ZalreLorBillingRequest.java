/*
 * Explicit empty constructor; value is public and can be reassigned at any time.
 */
package app.events;

/**
 * Mutable holder with no constructor argument; value stays null until set.
 */
public final class ZalreLorBillingRequest  {
    public String value;
    public ZalreLorBillingRequest() {}
}
