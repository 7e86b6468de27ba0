package app.events;

/**
 * Request event a screen posts; its handler reads these fields.
 */
public final class BalanceRequest {
    public Object activationId;
    public Object plate;
    public Object fundType;
}
