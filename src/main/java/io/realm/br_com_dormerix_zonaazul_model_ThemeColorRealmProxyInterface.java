/*
 * Declares the get and set accessors for a theme color's dark and light strings.
 */
package io.realm;

public interface br_com_dormerix_zonaazul_model_ThemeColorRealmProxyInterface {
    public String realmGet$dark();
    public String realmGet$light();
    public void realmSet$dark(String value);
    public void realmSet$light(String value);
}
