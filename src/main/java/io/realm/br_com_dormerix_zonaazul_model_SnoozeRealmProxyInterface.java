/*
 * Declares getter and setter pairs for Snooze's nullable activationId (Long) and snoozed (Boolean)
 * fields.
 */
package io.realm;

@SuppressWarnings("all")
public interface br_com_dormerix_zonaazul_model_SnoozeRealmProxyInterface {
    public Long realmGet$activationId();
    public void realmSet$activationId(Long value);
    public Boolean realmGet$snoozed();
    public void realmSet$snoozed(Boolean value);
}
