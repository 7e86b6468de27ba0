/*
 * Declares Realm accessor pairs for the widget a Dashboard can link to. It holds a call to action,
 * a status label, three DashboardStackWidgetPromo blocks and three plain text lines. Each object
 * property is a separate linked record that may be null.
 */
package io.realm;

import br.com.dormerix.zonaazul.model.CallToAction;
import br.com.dormerix.zonaazul.model.DashboardStackWidgetPromo;
import br.com.dormerix.zonaazul.model.StatusLabel;

public interface br_com_dormerix_zonaazul_model_DashboardStackWidgetRealmProxyInterface {
    public CallToAction realmGet$callToAction();
    public void realmSet$callToAction(CallToAction value);
    /**
     * caption, body and promo share the DashboardStackWidgetPromo type but are separate links, so
     * each slot can carry its own text, colors and image.
     */
    public DashboardStackWidgetPromo realmGet$caption();
    public void realmSet$caption(DashboardStackWidgetPromo value);
    public DashboardStackWidgetPromo realmGet$body();
    public void realmSet$body(DashboardStackWidgetPromo value);
    public StatusLabel realmGet$statusLabel();
    public void realmSet$statusLabel(StatusLabel value);
    public DashboardStackWidgetPromo realmGet$promo();
    public void realmSet$promo(DashboardStackWidgetPromo value);
    /**
     * Plain strings, unlike the linked blocks above, so these three lines carry no colors or
     * images of their own.
     */
    public String realmGet$primaryText();
    public void realmSet$primaryText(String value);
    public String realmGet$secondaryText();
    public void realmSet$secondaryText(String value);
    public String realmGet$auxiliaryText();
    public void realmSet$auxiliaryText(String value);
}
