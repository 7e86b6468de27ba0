/*
 * Draws map markers for MapBusinessCard items with the Maps clustering utility. Single items and
 * clusters first get a badge bitmap from one shared IconGenerator built on the inflated
 * marker_cluster layout, labelled empty or with the cluster size. Once an item's marker exists,
 * its icon is replaced by a Picasso-loaded brand image, a parking or electric pin, or an enabled
 * or disabled default pin. Because the layout binding is shared, each makeIcon call captures
 * whatever image the icon view holds at that moment.
 */
package app.ui.components;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import app.binding.ImageHolder;
import app.listeners2.ClusterMapActivity;
import app.util2.AppUtils;
import br.com.dormerix.zonaazul.model.BusinessCard;
import br.com.jalravo.ftz.R;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.ui.IconGenerator;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.HashSet;
import java.util.Set;

/**
 * Renderer for map markers
 */

public final class MarkerClusterRenderer extends DefaultClusterRenderer<MapBusinessCard> {

    public final ClusterMapActivity context;
    /**
     * One generator for every marker; its content view is the binding's root, so a change to
     * binding.icon shows in the next makeIcon result.
     */
    public final IconGenerator iconGenerator;
    public final ImageHolder binding;
    // Picasso holds targets weakly, so pending ones are kept here until they complete.
    private final Set<Target> pendingTargets = new HashSet<>();

    /**
     * Replaced by the constructor arguments; used only for pins drawn without the badge layout.
     */
    public int unselectedIconRes = R.drawable.ic_pin_automaker_off;
    public int selectedIconRes = R.drawable.ic_pin_automaker_on;

    public MarkerClusterRenderer(ClusterMapActivity activity, GoogleMap map, ClusterManager<MapBusinessCard> options, int brandedMarker, int defaultMarker) {
        super(activity, map, options);
        context = activity;
        iconGenerator = new IconGenerator(activity);
        // A null background leaves only the inflated layout's own drawable visible.
        iconGenerator.setBackground(null);
        unselectedIconRes = defaultMarker;
        selectedIconRes = brandedMarker;
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.marker_cluster, null, false);
        // Every badge icon is drawn on the branded marker drawable set here.
        binding.container.setBackground(activity.getDrawable(brandedMarker));
        iconGenerator.setContentView(binding.getRoot());
    }

    @Override
    protected void onBeforeClusterItemRendered(MapBusinessCard cluster, MarkerOptions data) {
        // The icon image is cleared so an image left by an earlier load does not appear in this
        // placeholder badge.
        binding.icon.setImageBitmap(null);
        data.icon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon("")));
    }

    @Override
    protected void onBeforeClusterRendered(Cluster<MapBusinessCard> cluster, MarkerOptions data) {
        binding.icon.setImageBitmap(null);
        // Example: a cluster of 5 items gets a badge labelled "5".
        data.icon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon(String.valueOf(cluster.getSize()))));
    }

    @Override
    protected void onClusterItemRendered(MapBusinessCard item, Marker markerOptions) {
        BusinessCard marker = item.card;

        String imageUrl = null;
        // The brand URL is taken only when both the card and its gas station brand exist.
        if (marker != null && marker.getGasStationBrand() != null)
            imageUrl = marker.getGasStationBrand().getImageUrl();
        String provider = marker != null ? marker.getProvider() : null;
        // True only for the two provider names listed; a null card or provider gives false.
        boolean hasParking = provider != null && (provider.equals("ESTAPAR") || provider.equals("ZLETRIC"));
        // && binds tighter than ||, so this means (the card's recharging flag is true) or (the
        // provider is the second listed name); a null flag counts as false.
        boolean hasSelreVik = marker != null && marker.getElectricRecharging() != null && marker.getElectricRecharging() || provider != null && provider.equals("ZLETRIC");
        if (imageUrl != null) {
            Target target = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    // Removed on success and on failure, so the set holds only loads still in
                    // progress.
                    pendingTargets.remove(this);
                    // The brand image goes into the badge layout, which becomes the marker's icon.
                    binding.icon.setImageBitmap(bitmap);
                    markerOptions.setIcon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon("")));
                }

                @Override
                public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                    pendingTargets.remove(this);
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {
                }
            };
            // Added before the load starts, because Picasso can call onBitmapLoaded synchronously
            // inside into() when the image is already cached.
            pendingTargets.add(target);
            Picasso.get().load(imageUrl).into(target);
            // If the load fails, the marker keeps the empty-image badge set before rendering.
            return;
        } else if (hasParking) {
            // provider is non-null here. The second provider with recharging gets the electric
            // pin, the first provider with recharging gets the garage-and-electric pin, and
            // anything else gets the plain garage pin.
            binding.icon.setImageResource(hasSelreVik ? (provider.equals("ZLETRIC") ? R.drawable.ic_pin_electric_recharge : R.drawable.ic_pin_parking_garages_electric) : R.drawable.ic_pin_parking_garages);
            markerOptions.setIcon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon("")));
            return;
        }
        // The remaining cases drop the badge and use a plain drawable pin: an enabled card gets
        // selectedIconRes, while a disabled card or a null card gets unselectedIconRes.
        Context gm = context;
        if (marker != null) {
            markerOptions.setIcon(BitmapDescriptorFactory.fromBitmap(AppUtils.drawableToBitmap(gm.getDrawable(marker.getEnabled() ? selectedIconRes : unselectedIconRes))));
            return;
        }
        markerOptions.setIcon(BitmapDescriptorFactory.fromBitmap(AppUtils.drawableToBitmap(gm.getDrawable(unselectedIconRes))));
    }

    @Override
    protected boolean shouldRenderAsCluster(Cluster<MapBusinessCard> cluster) {
        // Example: a group of 2 is drawn as one numbered cluster, and a group of 1 as its item's
        // own marker.
        return cluster.getSize() > 1;
    }
}
