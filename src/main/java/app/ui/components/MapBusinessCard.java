package app.ui.components;

import br.com.dormerix.zonaazul.model.BusinessCard;

import com.google.android.gms.maps.model.LatLng;

/**
 * Pairs a business card with the map location built from the given coordinates.
 */
public final class MapBusinessCard {
    public final LatLng location;
    public final BusinessCard card;

    public MapBusinessCard(double latitude, double longitude, BusinessCard card) {
        location = new LatLng(latitude, longitude);
        this.card = card;
    }
}
