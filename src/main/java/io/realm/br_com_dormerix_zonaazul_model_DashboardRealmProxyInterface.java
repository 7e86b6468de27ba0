/*
 * Declares the realmGet$/realmSet$ accessor pairs through which Realm reads and writes each stored
 * property of a Dashboard record. Most properties are strings holding identifiers, display text,
 * URLs and style keys. The other object types are links to separate Realm records, not values held
 * inline. A caller writes a property with its setter and reads it back with the matching getter.
 */
package io.realm;

import br.com.dormerix.zonaazul.model.DashboardStack;
import br.com.dormerix.zonaazul.model.DashboardStackWidget;
import br.com.dormerix.zonaazul.model.InterfaceStyleImage;
import br.com.dormerix.zonaazul.model.ProfileDataRequirement;
import br.com.dormerix.zonaazul.model.ThemeColor;

public interface br_com_dormerix_zonaazul_model_DashboardRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$style();
    public void realmSet$style(String value);
    public String realmGet$badgeStyle();
    public void realmSet$badgeStyle(String value);
    public String realmGet$theme();
    public void realmSet$theme(String value);
    public String realmGet$contentLayout();
    public void realmSet$contentLayout(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$badgeText();
    public void realmSet$badgeText(String value);
    public String realmGet$statusText();
    public void realmSet$statusText(String value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public String realmGet$statusColor();
    public void realmSet$statusColor(String value);
    public String realmGet$subtitle();
    public void realmSet$subtitle(String value);
    public String realmGet$imageScaleType();
    public void realmSet$imageScaleType(String value);
    public String realmGet$imageUrl();
    public void realmSet$imageUrl(String value);
    public String realmGet$aspectRatioKey();
    public void realmSet$aspectRatioKey(String value);
    /**
     * Boxed Float rather than float, so a dashboard can store no aspect ratio at all; callers that
     * unbox the result must check for null first.
     */
    public Float realmGet$aspectRatio();
    public void realmSet$aspectRatio(Float value);
    public String realmGet$imageKey();
    public void realmSet$imageKey(String value);
    public String realmGet$imageRenderingMode();
    public void realmSet$imageRenderingMode(String value);
    /**
     * Link to another Realm record rather than a column value; null leaves the dashboard without
     * one, as with profileDataRequirement below.
     */
    public InterfaceStyleImage realmGet$interfaceStyleImage();
    public void realmSet$interfaceStyleImage(InterfaceStyleImage value);
    public ProfileDataRequirement realmGet$profileDataRequirement();
    public void realmSet$profileDataRequirement(ProfileDataRequirement value);
    public String realmGet$inboxId();
    public void realmSet$inboxId(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public String realmGet$contentKey();
    public void realmSet$contentKey(String value);
    public ThemeColor realmGet$backgroundColor();
    public void realmSet$backgroundColor(ThemeColor value);
    /**
     * Boxed Integer, so a null border width can mean none is stored; the colors on either side are
     * ThemeColor links.
     */
    public Integer realmGet$borderWidth();
    public void realmSet$borderWidth(Integer value);
    public ThemeColor realmGet$borderColor();
    public void realmSet$borderColor(ThemeColor value);
    public DashboardStackWidget realmGet$widget();
    public void realmSet$widget(DashboardStackWidget value);
    /**
     * DashboardStack holds a RealmList of Dashboard items, so a dashboard can nest a stack of
     * further dashboards, and the graph can recurse as deep as the data goes.
     */
    public DashboardStack realmGet$stack();
    public void realmSet$stack(DashboardStack value);
}
