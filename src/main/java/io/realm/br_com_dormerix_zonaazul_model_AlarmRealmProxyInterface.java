/*
 * Declares getter and setter pairs for an alarm's fire date, type, smooth flag and optional
 * activation and timer ids.
 */
package io.realm;

import java.util.Date;

public interface br_com_dormerix_zonaazul_model_AlarmRealmProxyInterface {

    Long realmGet$activationId();

    Date realmGet$fireDate();

    Boolean realmGet$smooth();

    Integer realmGet$timerId();

    /**
     * Primitive int, so it cannot be null.
     */
    int realmGet$type();

    void realmSet$activationId(Long value);

    void realmSet$fireDate(Date value);

    void realmSet$smooth(Boolean value);

    void realmSet$timerId(Integer value);

    void realmSet$type(int value);
}
