/*
 * Receives a Picasso image load for a map marker: on success the bitmap goes into the holder's
 * image view, the owner's icon generator renders a new icon, and that icon is set on the marker.
 * Failure and the placeholder stage change nothing.
 */
package app.listeners2;

import android.graphics.Bitmap;

import app.binding.ImageHolder;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.Marker;

public final class ImageLoadCallback implements com.squareup.picasso.Target {

    public final Marker callback;
    public final ImageHolder imageTarget;
    public final ClusterMapActivity owner;

    public ImageLoadCallback(ClusterMapActivity clusterMapActivity, ImageHolder imageHolder, Marker mapController) {
        this.owner = clusterMapActivity;
        this.imageTarget = imageHolder;
        this.callback = mapController;
    }

    @Override
    public final void onBitmapFailed(Exception e, android.graphics.drawable.Drawable errorDrawable) {
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap, com.squareup.picasso.Picasso.LoadedFrom from) {
        this.imageTarget.icon.setImageBitmap(bitmap);
        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromBitmap(this.owner.markerManager.iconGenerator.makeIcon(""));
        Marker mapController = this.callback;
        // With no marker given, the bitmap is still shown in the holder and the icon is built but
        // never applied.
        if (mapController != null) {
            mapController.setIcon(descriptor);
        }
    }

    @Override
    public final void onPrepareLoad(android.graphics.drawable.Drawable placeHolderDrawable) {
    }
}
