/*
 * Click listener for VehicleMarketValueActivity, with kind choosing the button. The buttons are
 * help center, vehicle selector, new-car search, selling flow, lending page and a configurable
 * wildcard link, and any other kind completes missing vehicle data. Several branches log analytics
 * through AnalyticsTracker and read vehicle, URL and brand fields from the activity. Screens
 * opened for a result use request codes 223 and 938.
 */
package app.listeners2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.analytics.AnalyticsTracker;
import app.cache.VehicleRepository;
import app.util2.DeepLinkRouter;

import br.com.dormerix.zonaazul.activity.UploadGalleryDashboardActivity;
import br.com.dormerix.zonaazul.activity.VehicleMarketValueActivity;
import br.com.dormerix.zonaazul.activity.VehicleModelVersionActivity;
import br.com.dormerix.zonaazul.activity.VehicleModelYearActivity;
import br.com.dormerix.zonaazul.activity.VehicleSearchModelActivity;
import br.com.dormerix.zonaazul.model.Vehicle;

public final class VehicleMarketValueClickListener implements View.OnClickListener {

    public final VehicleMarketValueActivity activity;
    public final int kind;

    public VehicleMarketValueClickListener(VehicleMarketValueActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int defaultValue = VehicleMarketValueActivity.NONE;
        Intent startIntent = null;

        switch (kind) {
            case 0:
                activity.openHelpCenter("CAR_VALUATION", null);
                break;

            case 1:
                // With no current vehicle, the selector is skipped and registration opens instead.
                if (activity.vehicle != null) {
                    activity.vehicleSelector.show();
                    AnalyticsTracker.getInstance(activity).trackEvent(activity.logTag, "car-valuation", "click", "car-selector", null, false);
                } else {
                    activity.openVehicleRegister();
                }
                break;

            case 2:
                AnalyticsTracker.getInstance(activity).trackEvent(activity.logTag, "car-valuation", "click", "find-new-car", null, false);
                Intent intent = new Intent(activity, VehicleSearchModelActivity.class);
                Vehicle vehicle;

                // A blank Vehicle is sent when none is set, so VEHICLE_EXTRA is always present for
                // the search screen.
                if (activity.vehicle == null) {
                    vehicle = new Vehicle();
                } else {
                    vehicle = activity.vehicle;
                }

                intent.putExtra("VEHICLE_EXTRA", vehicle);
                intent.putExtra("SEARCH_VEHICLE_MODEL", true);
                intent.putExtra("USER_VEHICLE_BRAND_EXTRA", activity.brandModel);
                activity.startActivity(intent);
                activity.animateSlideFromTop();
                break;

            case 3:
                // The selling flow starts only with a non-empty sellerUrl; a null or empty value
                // makes the click a no-op.
                if (activity.sellerUrl != null && !activity.sellerUrl.isEmpty()) {
                    Intent intent2 = new Intent(activity, UploadGalleryDashboardActivity.class);
                    intent2.putExtra("typeformCallback", false);
                    activity.startActivityForResult(intent2, 223);
                    activity.animateSlideFromRight();
                    AnalyticsTracker.getInstance(activity).logSimpleEvent("car_valuation_sell");
                }
                break;

            case 4:
                activity.openWebViewWithUserParams(activity.lendingUrl, null, activity.vehicle, false);
                break;

            case 5:
                if (activity.wildcardUrl != null) {
                    // The http prefix also matches https links, and both open in the web view.
                    // zul-digital links go to DeepLinkRouter, and any other value does nothing.
                    if (activity.wildcardUrl.startsWith("http")) {
                        activity.openWebViewWithUserParams(activity.wildcardUrl, null, activity.vehicle, false);
                    } else if (activity.wildcardUrl.startsWith("zul-digital")) {
                        int flags = activity.getIntent().getFlags();
                        // Passed on so the router
                        // knows the screen came from recents.
                        boolean flag = (flags & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) > 0;
                        DeepLinkRouter.routeUri(activity, Uri.parse(activity.wildcardUrl), flag, true, true);
                        // routeForwarded records on the activity that the link was handed to the
                        // router.
                        activity.routeForwarded = true;
                    }
                }
                break;

            default:
                AnalyticsTracker.getInstance(activity).trackEvent(activity.logTag, "car-valuation", "click", "completion", null, false);
                // Falls back to the repository's selected vehicle when the screen has none. With
                // neither, the click only logs analytics.
                Vehicle vehicle2 = (activity.vehicle != null ? activity.vehicle : VehicleRepository.getSelectedVehicle(activity));

                if (vehicle2 != null) {
                    // The first missing field picks the screen, checked in the order model, year,
                    // version. For example, a vehicle with a model and year -1 goes to
                    // VehicleModelYearActivity. One with a model, a non-negative year and a
                    // version opens nothing.
                    if (vehicle2.getModel() == null) {
                        startIntent = new Intent(activity, VehicleSearchModelActivity.class);
                        startIntent.putExtra("SEARCH_VEHICLE_MODEL", false);
                    } else if (vehicle2.getYear() == null || vehicle2.getYear() < 0) {
                        startIntent = new Intent(activity, VehicleModelYearActivity.class);
                    } else if (vehicle2.getVersion() == null) {
                        startIntent = new Intent(activity, VehicleModelVersionActivity.class);
                        startIntent.putExtra("VEHICLE_EXTRA", vehicle2);
                    }

                    // The pending flag and the vehicle are added to whichever screen was chosen,
                    // overwriting the version branch's identical VEHICLE_EXTRA.
                    if (startIntent != null) {
                        startIntent.putExtra("PENDING_VEHICLE_INFO", true);
                        startIntent.putExtra("VEHICLE_EXTRA", vehicle2);

                        activity.startActivityForResult(startIntent, 938);
                    }
                }
                break;

        }
    }

}
