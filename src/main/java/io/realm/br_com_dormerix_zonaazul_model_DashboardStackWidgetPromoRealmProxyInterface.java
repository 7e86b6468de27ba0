/*
 * Declares Realm accessor pairs for a promotional text block: its text, link and image URL as
 * strings, and three ThemeColor links for text, highlight and background.
 */
package io.realm;

import br.com.dormerix.zonaazul.model.ThemeColor;

public interface br_com_dormerix_zonaazul_model_DashboardStackWidgetPromoRealmProxyInterface {
    public String realmGet$text();
    public void realmSet$text(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
    /**
     * Each color is a link to a ThemeColor record, so null means no color is set.
     */
    public ThemeColor realmGet$textColor();
    public void realmSet$textColor(ThemeColor value);
    public ThemeColor realmGet$textHighlightColor();
    public void realmSet$textHighlightColor(ThemeColor value);
    public ThemeColor realmGet$backgroundColor();
    public void realmSet$backgroundColor(ThemeColor value);
    public String realmGet$imageUrl();
    public void realmSet$imageUrl(String value);
}
