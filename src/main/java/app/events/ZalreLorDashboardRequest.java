/*
 * Same shape as ZalreLorBillingRequest; only the class tells the two apart.
 */
package app.events;

/**
 * Mutable holder with no constructor argument; value stays null until set.
 */
public final class ZalreLorDashboardRequest  {
    public String value;
    public ZalreLorDashboardRequest() {}
}
