package app.ui.components;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import app.binding.ImageHolder;
import app.listeners2.ClusterMapActivity;
import app.util2.AppUtils;
import br.com.dormerix.zonaazul.model.BusinessCard;
import br.com.jalravo.ftz.R;
import com.squareup.picasso.Picasso;
import imaging.ImageCallback;

/**
 * Renderer for map markers
 */

public final class MarkerClusterRenderer extends tp.h_2 {

    public final ClusterMapActivity context;
    public final ae.b_2 clusterHelper;
    public final ImageHolder binding;

    public int unselectedIconRes = R.drawable.ic_pin_automaker_off;
    public int selectedIconRes = R.drawable.ic_pin_automaker_on;

    /**
     * The branded drawable is the selected pin and the cluster badge background; the default
     * drawable is the unselected pin.
     */
    public MarkerClusterRenderer(ClusterMapActivity activity, ck.h_2 map, rp.b_2 options, int brandedMarker, int defaultMarker) {
        super(activity, map, options);
        context = activity;
        clusterHelper = new ae.b_2(activity);
        // The helper's own background is cleared so only the inflated layout's background shows.
        clusterHelper.t(null);
        unselectedIconRes = defaultMarker;
        selectedIconRes = brandedMarker;
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.marker_cluster, null, false);
        binding.container.setBackground(activity.getDrawable(brandedMarker));
        // The badge layout is inflated once and reused for every cluster and marker bitmap, so
        // each render must reset the icon first.
        clusterHelper.u(binding.getRoot());
    }

    @Override
    public final void d(MapBusinessCard cluster, ek.j_2 data) {
        // Clears any icon left from a previous marker so the reused badge layout renders empty.
        binding.icon.setImageBitmap(null);
        data.d = vj.db_2.a(clusterHelper.q(""));
    }

    @Override
    public final void e(rp.a_2 cluster, ek.j_2 data) {
        binding.icon.setImageBitmap(null);
        data.d = vj.db_2.a(clusterHelper.q(String.valueOf(cluster.getSize())));
    }

    @Override
    public final void f(MapBusinessCard item, ek.i_2 markerOptions) {
        BusinessCard marker = item.card;

        String imageUrl = null;
        if (marker != null && marker.getGasStationBrand() != null)
            imageUrl = marker.getGasStationBrand().getImageUrl();
        String provider = marker != null ? marker.getProvider() : null;
        boolean hasParking = provider != null && (provider.equals("ESTAPAR") || provider.equals("ZLETRIC"));
        // A ZLETRIC provider always counts as electric recharge, even when the card's own flag is
        // null or false.
        boolean hasSelreVik = marker != null && marker.getElectricRecharging() != null && marker.getElectricRecharging() || provider != null && provider.equals("ZLETRIC");
        // A brand image wins over every other icon; it loads asynchronously and the callback sets
        // the marker icon later.
        if (imageUrl != null) {
            Picasso.get().load(imageUrl).d(new ImageCallback(2, this, markerOptions));
            return;
        } else if (hasParking) {
            // ZLETRIC gets the plain electric pin, other electric providers the
            // garage-with-electric pin.
            binding.icon.setImageResource(hasSelreVik ? (provider.equals("ZLETRIC") ? R.drawable.ic_pin_electric_recharge : R.drawable.ic_pin_parking_garages_electric) : R.drawable.ic_pin_parking_garages);
            markerOptions.h(vj.db_2.a(clusterHelper.q("")));
            return;
        }
        Context gm = context;
        // Cards use the branded pin when enabled and the default pin otherwise; a missing card
        // always falls back to the default pin.
        if (marker != null) {
            markerOptions.h(vj.db_2.a(AppUtils.drawableToBitmap(gm.getDrawable(marker.getEnabled() ? selectedIconRes : unselectedIconRes))));
            return;
        }
        markerOptions.h(vj.db_2.a(AppUtils.drawableToBitmap(gm.getDrawable(unselectedIconRes))));
    }

    @Override
    public final boolean g(rp.a_2 cluster) {
        return cluster.getSize() > 1;
    }
}
