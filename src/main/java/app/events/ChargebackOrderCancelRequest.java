/*
 * Immutable request read by ChargebackEventHandler, which passes its timestamp to
 * cancelChargebackOrder under case 7.
 */
package app.events;

/**
 * Holder for a primitive timestamp, so it is never null.
 */
public final class ChargebackOrderCancelRequest {
    public final long timestamp;

    public ChargebackOrderCancelRequest(long timestamp) {
        this.timestamp = timestamp;
    }
}
