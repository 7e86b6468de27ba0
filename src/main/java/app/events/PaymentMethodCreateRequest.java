/*
 * A mutable set of payment fields with no constructor logic or checks. Every field has a boxed or
 * reference type, so each one starts null, and amount uses BigDecimal to hold exact decimal
 * values.
 */
package app.events;

import java.math.BigDecimal;

public final class PaymentMethodCreateRequest {

    public String name;
    public String email;
    public String document;
    public Long ageValue;
    public String description;
    public Float rate;
    public Integer count;
    public String code;
    public Integer installments;
    public String brand;
    public String holderName;
    public Boolean saved;
    public BigDecimal amount;
    public String number;
    public String expiration;
    public String reference;
    public String zipCode;
    public String phone;
    public String birthDate;

}
