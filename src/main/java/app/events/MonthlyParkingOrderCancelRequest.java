/*
 * Cancel request carrying the monthly parking order id, stored as given.
 */
package app.events;

/**
 * Immutable holder for a boxed id that may be null.
 */
public final class MonthlyParkingOrderCancelRequest {
    public final Long id;

    public MonthlyParkingOrderCancelRequest(Long id) {
        this.id = id;
    }
}
