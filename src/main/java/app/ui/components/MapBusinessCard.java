/*
 * Adapts a BusinessCard for the maps clustering utility by pairing it with a LatLng built once in
 * the constructor. getPosition returns that point, while title, snippet and z-index are all null.
 */
package app.ui.components;

import br.com.dormerix.zonaazul.model.BusinessCard;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

public final class MapBusinessCard implements ClusterItem {
    public final LatLng location;
    public final BusinessCard card;

    public MapBusinessCard(double latitude, double longitude, BusinessCard card) {
        location = new LatLng(latitude, longitude);
        this.card = card;
    }

    @Override
    public LatLng getPosition() {
        return location;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getSnippet() {
        return null;
    }

    @Override
    public Float getZIndex() {
        return null;
    }
}
