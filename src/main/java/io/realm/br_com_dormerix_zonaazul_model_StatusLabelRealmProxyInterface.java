/*
 * Declares the get and set accessors for a status label's title text and its background and title
 * ThemeColor values.
 */
package io.realm;

import br.com.dormerix.zonaazul.model.ThemeColor;

public interface br_com_dormerix_zonaazul_model_StatusLabelRealmProxyInterface {
    public ThemeColor realmGet$backgroundColor();
    public String realmGet$title();
    public ThemeColor realmGet$titleColor();
    public void realmSet$backgroundColor(ThemeColor value);
    public void realmSet$title(String value);
    public void realmSet$titleColor(ThemeColor value);
}
