package app.events;

import java.math.BigDecimal;

/**
 * Request event a screen posts; its handler reads these fields.
 */
public final class PaymentLoadRequest {
    public Long identifier;
    public Long name;
    public String rate;
    public Float installments;
    public BigDecimal plate;
    public Float zoneId;
}
