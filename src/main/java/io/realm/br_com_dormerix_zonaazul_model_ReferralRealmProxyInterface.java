/*
 * Declares a getter and setter pair for each of four string fields, code, campaign, shareUrl and
 * title, using Realm's realmGet$/realmSet$ naming.
 */
package io.realm;

@SuppressWarnings("all")
public interface br_com_dormerix_zonaazul_model_ReferralRealmProxyInterface {
    public String realmGet$code();
    public void realmSet$code(String value);
    public String realmGet$campaign();
    public void realmSet$campaign(String value);
    public String realmGet$shareUrl();
    public void realmSet$shareUrl(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
}
