package app.events;

/**
 * Request event a screen posts; its handler reads these fields.
 */
public final class BalanceRequest {
    public Long activationId;
    public String plate;
    public String fundType;
}
