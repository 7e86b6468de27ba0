/*
 * Reacts to taps on garage cards and to the choice of a navigation app on the cluster map, working
 * on the host ClusterMapActivity. onItemClick branches on the tapped view's id: the route, phone
 * and see-plans buttons act on the card. A tap on any other view selects the card, binds it to the
 * card view, fades in the container, places a marker at its position and zooms there.
 * onItemSelected then uses the selectedCard stored by those taps to open the chosen navigation app
 * on its address.
 */
package app.listeners2;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import app.analytics.AnalyticsTracker;
import app.animation.ViewFader;
import app.binding.ImageHolder;
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlySelectPlanActivity;
import br.com.dormerix.zonaazul.model.BasicOption;
import br.com.dormerix.zonaazul.model.BusinessCard;
import br.com.jalravo.ftz.R;
import booking.ui.CommonUtils;
import app.ui.components.ItemSelectionListener;
import app.listeners.ItemClickListener;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import app.util2.DelayedTasks;

import com.google.android.gms.maps.model.LatLng;
import com.squareup.picasso.Picasso;

/**
 * Handles card taps and navigation app choices on the cluster map.
 */
public final class ParkingMapMarkerHandler implements
	ItemClickListener,
	ItemSelectionListener {

	public final ClusterMapActivity host;

	public ParkingMapMarkerHandler(final ClusterMapActivity activity) {
		host = activity;
	}

	@Override
	public void onItemClick(final View v, final Object obj, final int number) {
		// The cast expects every item delivered here to be a BusinessCard; any other type throws
		// ClassCastException.
		final BusinessCard car = (BusinessCard) obj;

		if (v.getId() == R.id.route) {
			final ClusterMapActivity activity = this.host;
			final AnalyticsTracker tracker = AnalyticsTracker.getInstance(activity);
			tracker.logSimpleEvent("trace_route_icon");

			// The card is stored before showMapOptions so that a later app choice in
			// onItemSelected has its address.
			activity.selectedCard = car;
			activity.showMapOptions();
		} else if (v.getId() == R.id.phone) {
			if (car != null) {
				final String phone = car.getTelephone();
				if (phone != null && !phone.isEmpty())
					this.host.dialPhone(phone);
			}
		} else if (v.getId() == R.id.see_plans_list) {
			final Bundle params = CommonUtils.createStringBundle("visualization_type", "list");
			final ClusterMapActivity activity = this.host;
			final AnalyticsTracker tracker = AnalyticsTracker.getInstance(activity);
			tracker.logEvent(params, "view_plans");

			activity.selectedCard = car;

			final Intent intent = new Intent(activity, ParkingMonthlySelectPlanActivity.class);
			// Same rule as the map screen: -1 without a card or id, otherwise the parsed id.
			intent.putExtra("GARAGE_ID", Integer.valueOf(car != null && car.getId() != null ? Integer.parseInt(car.getId()) : -1));

			activity.startActivity(intent);
			activity.animateSlideFromRight();
		} else {
			ClusterMapActivity activity = this.host;

			activity.resetSelection();
			int delay = 0;
			final ConstraintLayout container = activity.binding.cardContainer;
			// When the card container is visible the route toggle is posted 1000 ms later;
			// otherwise the delay stays 0 and it runs at once.
			if (container.getVisibility() == View.VISIBLE) delay = 1000;
			activity = this.host;

			// Kind 0 of ParkingMapRunnable updates the icon tint and flips routeActive.
			DelayedTasks.postDelayed(activity, new ParkingMapRunnable(activity, 0), delay, false);

			activity = this.host;
			activity.selectedCard = car;
			// The tapped card is stored and bound before the container fades, so the container
			// shows the new card's data.
			activity.binding.cardView.bind(car);

			activity = this.host;
			final ConstraintLayout container2 = activity.binding.cardContainer;
			ViewFader.fadeView(container2, false, false);

			// Latitude and longitude are narrowed to float before the LatLng is built; a card with
			// null coordinates throws NullPointerException here.
			final LatLng latlong = new LatLng(car.getLat().floatValue(), car.getLng().floatValue());

			activity = this.host;
			final BusinessCard selectedCard = activity.selectedCard;

			// imageUrl stays null unless the selected card has a gas station brand; the brand's
			// image URL then becomes the marker icon.
			String imageUrl = null;
			if (selectedCard != null) {
				if (activity.selectedCard.getGasStationBrand() != null)
					imageUrl = activity.selectedCard.getGasStationBrand().getImageUrl();
			}

			activity = this.host;
			BusinessCard selectedCard2 = activity.selectedCard;

			String provider2 = null;
			if (selectedCard2 != null)
				provider2 = activity.selectedCard.getProvider();

			// The provider must equal "ESTAPAR" exactly, case included.
			final boolean isEstapar = provider2 != null && provider2.equals("ESTAPAR");

			activity = this.host;
			// isRecharge is true only when the card's electric-recharging flag is non-null and
			// true; it picks the electric pin drawable below.
			boolean isRecharge;

			selectedCard2 = activity.selectedCard;
			if (selectedCard2 != null) {
				final Boolean rechargeable = activity.selectedCard.getElectricRecharging();
				if (rechargeable != null)
					isRecharge = activity.selectedCard.getElectricRecharging();
				else isRecharge = false;
			} else isRecharge = false;

			// Garages with a brand logo or from ESTAPAR get a custom marker icon
			if (imageUrl != null || isEstapar) {
				activity = this.host;

				final MarkerOptions data = new MarkerOptions();

				data.position(latlong);

				// The marker is added with only a position; its icon is set afterwards, either
				// from the generated bitmap or through the image load callback.
				final Marker marker = activity.googleMap.addMarker(data);

				final ImageHolder holder = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.marker_cluster, null, false);
				final View background = holder.container;

				final Drawable background2 = activity.getDrawable(activity.clusterIconRes);

				background.setBackground(background2);

				// The inflated cluster layout, with the activity's clusterIconRes background,
				// becomes the icon generator's content view, so makeIcon renders that layout.
				activity.markerManager.iconGenerator.setContentView(holder.getRoot());

				if (imageUrl != null) {
					// The brand image loads asynchronously; ImageLoadCallback receives the holder
					// and the marker to use when the load completes.
					Picasso.get().load(imageUrl).into(new ImageLoadCallback(activity, holder, marker));
				} else {
					final ImageView icon = holder.icon;
					int res;
					if (isRecharge) {
						res = R.drawable.ic_pin_parking_garages_electric;
					} else {
						res = R.drawable.ic_pin_parking_garages;
					}
					icon.setImageResource(res);
					final String id = "";
					final android.graphics.Bitmap bitmap = activity.markerManager.iconGenerator.makeIcon(id);
					final BitmapDescriptor descriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
					// The icon is set only when addMarker returned a marker.
					if (marker != null)
						marker.setIcon(descriptor);
				}
			}

			// The bounds builder holds just this card's position when it is passed to
			// zoomToBounds.
			final LatLngBounds.Builder builder = new LatLngBounds.Builder();
			builder.include(latlong);
			activity = this.host;
			activity.zoomToBounds(builder);
		}
	}

	@Override
	public void onItemSelected(final View v, final br.com.dormerix.zonaazul.model.Comparable comparable) {
		// The cast expects a BasicOption; its type selects the navigation app.
		final BasicOption option = (BasicOption) comparable;

		final ClusterMapActivity activity = this.host;
		final String type = option.getType();
		final BusinessCard selected = activity.selectedCard;
		// Without a selected card that has a non-empty address, nothing is started and no event is
		// logged.
		if (selected != null) {
			final String address = selected.getAddress();
			if (address != null && !address.isEmpty()) {
				// Defaults target the com.google.android.apps.maps package with a
				// google.navigation query; type "WAZE" switches to the com.waze package, a
				// waze.com link and the navigation_waze event.
				String uri = "google.navigation:q=".concat(address);
				String packageName = "com.google.android.apps.maps";
				String event = "navigation_google_maps";

				if (type.equals("WAZE")) {
					packageName = "com.waze";
					uri = "https://waze.com/ul?q=".concat(address);
					event = "navigation_waze";
				}

				final Uri navigate = Uri.parse(uri);
				final Intent intent = new Intent("android.intent.action.VIEW", navigate);
				intent.setPackage(packageName);
				final PackageManager manager = activity.getPackageManager();
				// resolveActivity returns null when nothing in the chosen package handles the VIEW
				// intent; then no activity starts, but the event below is still logged.
				final ComponentName component = intent.resolveActivity(manager);
				if (component != null)
					activity.startActivity(intent);

				final AnalyticsTracker tracker = AnalyticsTracker.getInstance(activity);
				tracker.logSimpleEvent(event);
			}
		}
	}
}
