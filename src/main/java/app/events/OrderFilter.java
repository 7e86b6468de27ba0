/*
 * Mutable data holder for an order's id, description, rate, installment count and amount.
 */
package app.events;

import java.math.BigDecimal;

public final class OrderFilter {
    public Long id;
    public String description;
    public Float rate;
    public Integer installments;
    public BigDecimal amount;
}
