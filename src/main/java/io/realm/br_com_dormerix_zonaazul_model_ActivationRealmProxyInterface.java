/*
 * Declares getter and setter pairs for the persisted fields of an activation record, including
 * dates, status text, times and a linked order.
 */
package io.realm;

import br.com.dormerix.zonaazul.model.Order;

import java.util.Date;

public interface br_com_dormerix_zonaazul_model_ActivationRealmProxyInterface {

    /**
     * Boxed types here can carry null, while primitive ones such as id and totalTime cannot.
     */
    Boolean realmGet$canExtend();

    String realmGet$extendMessage();

    Long realmGet$extensionToleranceTime();

    long realmGet$id();

    /**
     * Returns a linked Order object rather than a plain value.
     */
    Order realmGet$pendingOrder();

    Date realmGet$referenceDate();

    long realmGet$remainingTime();

    Date realmGet$startDate();

    String realmGet$status();

    long realmGet$totalTime();

    void realmSet$canExtend(Boolean value);

    void realmSet$extendMessage(String value);

    void realmSet$extensionToleranceTime(Long value);

    void realmSet$id(long value);

    void realmSet$pendingOrder(Order value);

    void realmSet$referenceDate(Date value);

    void realmSet$remainingTime(long value);

    void realmSet$startDate(Date value);

    void realmSet$status(String value);

    void realmSet$totalTime(long value);
}
