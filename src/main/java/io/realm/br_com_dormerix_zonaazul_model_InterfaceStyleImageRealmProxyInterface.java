/*
 * Declares the getter and setter pairs for darkUrl and lightUrl that the InterfaceStyleImage proxy
 * code calls.
 */
package io.realm;

public interface br_com_dormerix_zonaazul_model_InterfaceStyleImageRealmProxyInterface {
    public String realmGet$darkUrl();
    public void realmSet$darkUrl(String value);
    public String realmGet$lightUrl();
    public void realmSet$lightUrl(String value);
}
