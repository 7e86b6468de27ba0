/*
 * Declares Realm accessor pairs for a DashboardStack record: an ordered list of Dashboard items,
 * plus settings for scrolling through them and for tinting the page indicator.
 */
package io.realm;

import br.com.dormerix.zonaazul.model.Dashboard;
import br.com.dormerix.zonaazul.model.ThemeColor;

public interface br_com_dormerix_zonaazul_model_DashboardStackRealmProxyInterface {
    /**
     * A RealmList keeps its items in order, so the first Dashboard is the first page shown.
     */
    public RealmList<Dashboard> realmGet$items();
    public void realmSet$items(RealmList<Dashboard> value);
    /**
     * Boolean and Integer are boxed, so autoscroll and its interval may both be null when unset.
     */
    public Boolean realmGet$autoscroll();
    public void realmSet$autoscroll(Boolean value);
    public Integer realmGet$autoscrollInterval();
    public void realmSet$autoscrollInterval(Integer value);
    public String realmGet$scrollType();
    public void realmSet$scrollType(String value);
    public ThemeColor realmGet$pageIndicatorTintColor();
    public void realmSet$pageIndicatorTintColor(ThemeColor value);
    public ThemeColor realmGet$currentPageIndicatorTintColor();
    public void realmSet$currentPageIndicatorTintColor(ThemeColor value);
}
