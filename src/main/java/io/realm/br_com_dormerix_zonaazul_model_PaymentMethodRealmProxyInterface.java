/*
 * Declares one realmGet$/realmSet$ pair for each persisted field of the PaymentMethod model,
 * including strings, boxed numbers and flags, and a link to a Processor object. Boxed Integer and
 * Boolean fields let their accessors pass null, so callers reading expiration dates, order or the
 * flags must allow for a missing value.
 */
package io.realm;

import br.com.dormerix.zonaazul.model.Processor;

public interface br_com_dormerix_zonaazul_model_PaymentMethodRealmProxyInterface {
    public Boolean realmGet$biometricsAllowed();
    public void realmSet$biometricsAllowed(Boolean value);
    public String realmGet$detail();
    public void realmSet$detail(String value);
    public Integer realmGet$expirationMonth();
    public void realmSet$expirationMonth(Integer value);
    public Integer realmGet$expirationYear();
    public void realmSet$expirationYear(Integer value);
    public String realmGet$gateway();
    public void realmSet$gateway(String value);
    /**
     * id is a primitive long, unlike the other numeric fields, so it cannot be set to null.
     */
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$lastDigits();
    public void realmSet$lastDigits(String value);
    public Integer realmGet$order();
    public void realmSet$order(Integer value);
    public Boolean realmGet$preferred();
    public void realmSet$preferred(Boolean value);
    public Processor realmGet$processor();
    public void realmSet$processor(Processor value);
    public Boolean realmGet$requiresTfa();
    public void realmSet$requiresTfa(Boolean value);
    public String realmGet$tfaQuestion();
    public void realmSet$tfaQuestion(String value);
    public String realmGet$token();
    public void realmSet$token(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$wallet();
    public void realmSet$wallet(String value);
}
