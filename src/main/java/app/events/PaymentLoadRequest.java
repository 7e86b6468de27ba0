/*
 * Copies six arguments into public mutable fields in parameter order, and any of them may be null.
 * At call sites go by the types, not the names: plate is a BigDecimal and name a Long.
 */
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

    public PaymentLoadRequest(Long identifier, Long name, String rate, Float installments, BigDecimal plate, Float zoneId) {
        this.identifier = identifier;
        this.name = name;
        this.rate = rate;
        this.installments = installments;
        this.plate = plate;
        this.zoneId = zoneId;
    }
}
