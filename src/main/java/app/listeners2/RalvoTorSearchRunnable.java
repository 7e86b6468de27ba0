/*
 * Runs one of three tasks for the traffic restriction search screen, chosen by the action code. It
 * either closes the screen with its close transition, or shows the last known location on the map
 * with a marker that says whether that point lies in the restricted area, or focuses the search
 * input and attaches the screen's search text listener. The map task works out the status from the
 * restriction polygon and stores it on the screen. It then draws an inflated view into a bitmap
 * that becomes the marker icon.
 */
package app.listeners2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.cache.GeoPolygonUtils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import app.databinding.AppFlags;
import app.util2.AppUtils;
import app.util2.DashboardDrawables;

import br.com.dormerix.zonaazul.activity.RalvoTorSearchActivity;
import br.com.jalravo.ftz.R;

import com.google.android.gms.maps.model.LatLng;

import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;

public final class RalvoTorSearchRunnable implements Runnable {

    public final int action;
    public final RalvoTorSearchActivity activity;

    public RalvoTorSearchRunnable(RalvoTorSearchActivity ralvoTorSearchActivity, int action) {
        this.action = action;
        this.activity = ralvoTorSearchActivity;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                {
                    RalvoTorSearchActivity ralvoTorSearchActivity = this.activity;
                    int initFlag = RalvoTorSearchActivity.DEFAULT;
                    ralvoTorSearchActivity.finish();
                    ralvoTorSearchActivity.applyCloseTransition();
                    return;
                }
            case 1:
                {
                    RalvoTorSearchActivity ralvoTorSearchActivity2 = this.activity;
                    // If there is no map, nothing is shown or stored, and any status from an
                    // earlier run stays as it was.
                    if (ralvoTorSearchActivity2.googleMap != null) {
                        // The content and map layouts are shown and the empty layout is hidden
                        // before the camera moves.
                        ralvoTorSearchActivity2.binding.contentLayout.setVisibility(View.VISIBLE);
                        ralvoTorSearchActivity2.binding.emptyLayout.setVisibility(View.GONE);
                        ralvoTorSearchActivity2.binding.mapLayout.setVisibility(View.VISIBLE);
                        // Bounds built from a single point have that point as their centre, so the
                        // camera centres on the last location at zoom 13. lastLocation must be
                        // non-null here, because it is read without a check.
                        LatLngBounds.Builder cameraTargetBuilder = new LatLngBounds.Builder();
                        cameraTargetBuilder.include(new LatLng(ralvoTorSearchActivity2.lastLocation.getLatitude(), ralvoTorSearchActivity2.lastLocation.getLongitude()));
                        ralvoTorSearchActivity2.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(cameraTargetBuilder.build().getCenter(), 13.0f));
                        // This Location copy of the coordinates has an empty provider name and
                        // only feeds the polygon test below.
                        Location location = new Location("");
                        location.setLatitude(ralvoTorSearchActivity2.lastLocation.getLatitude());
                        location.setLongitude(ralvoTorSearchActivity2.lastLocation.getLongitude());
                        ArrayList restrictionPolygon = ralvoTorSearchActivity2.polygonPoints;
                        // If skipAreaCheck is on or no polygon is loaded, the status always comes
                        // out as TODAY_ACTIVE.
                        boolean skipAreaCheck = AppFlags.skipAreaCheck.get();
                        // Suspended only when the area check runs and the location lies outside the restriction polygon
                        ralvoTorSearchActivity2.pendingSearch = (skipAreaCheck || restrictionPolygon == null ? false : !GeoPolygonUtils.containsLocation(new LatLng(location.getLatitude(), location.getLongitude()), restrictionPolygon)) ? "SUSPENDED" : "TODAY_ACTIVE";
                        LatLng latLng = new LatLng(ralvoTorSearchActivity2.lastLocation.getLatitude(), ralvoTorSearchActivity2.lastLocation.getLongitude());
                        MarkerOptions markerData = new MarkerOptions();
                        markerData.position(latLng);
                        // The info window layout is inflated without a parent. Its title gets the
                        // first text for TODAY_ACTIVE and the second text for any other status.
                        View inflate = ((LayoutInflater) ralvoTorSearchActivity2.getSystemService("layout_inflater")).inflate(R.layout.info_window_traffic_restriction, (ViewGroup) null);
                        ((TextView) inflate.findViewById(R.id.title)).setText(ralvoTorSearchActivity2.pendingSearch.equals("TODAY_ACTIVE") ? "ÁREA DE RODÍZIO" : "LIVRE DE RODÍZIO");
                        ImageView imageView = (ImageView) inflate.findViewById(R.id.icon);
                        String str = ralvoTorSearchActivity2.pendingSearch;
                        // The ROLE_TRAFFIC_RESTRICTION_EXTRA preference only sets the fallback
                        // colour: success when it is set, secondary text colour when it is not.
                        boolean extraRole = AppUtils.getPrefBoolean(ralvoTorSearchActivity2, "ROLE_TRAFFIC_RESTRICTION_EXTRA");
                        int colorRes = R.color.success;
                        int defaultColorRes = extraRole ? R.color.success : R.color.textColorSecondary;
                        // Status maps to tint as follows: TODAY and TODAY_EARLY give warning,
                        // TODAY_ACTIVE and TODAY_ACTIVE_EARLY give error, SUSPENDED keeps success,
                        // and any other string or null gets the fallback. From this branch only
                        // TODAY_ACTIVE (error) and SUSPENDED (success) can arrive.
                        if (str != null) {
                            // statusIndex starts at 1, so TODAY_EARLY, which sets nothing, falls
                            // into the warning case.
                            int statusIndex = 1;
                            switch (str) {
                                case "TODAY":
                                    statusIndex = 0;
                                    break;
                                case "TODAY_EARLY":
                                    break;
                                case "TODAY_ACTIVE":
                                    statusIndex = 2;
                                    break;
                                case "SUSPENDED":
                                    statusIndex = 3;
                                    break;
                                case "TODAY_ACTIVE_EARLY":
                                    statusIndex = 4;
                                    break;
                                default:
                                    statusIndex = -1;
                                    break;
                            }
                            switch (statusIndex) {
                                case 0:
                                case 1:
                                    colorRes = R.color.warning;
                                    break;
                                case 2:
                                case 4:
                                    colorRes = R.color.error;
                                    break;
                                case 3:
                                    break;
                                default:
                                    colorRes = defaultColorRes;
                                    break;
                            }
                        } else {
                            colorRes = defaultColorRes;
                        }
                        // The traffic restriction icon is tinted with the resolved colour before
                        // the view is drawn.
                        imageView.setImageDrawable(DashboardDrawables.tinted(ralvoTorSearchActivity2, R.drawable.ic_feature_traffic_restrictions, ralvoTorSearchActivity2.getColor(colorRes)));
                        // Render the info window view into a bitmap used as the marker icon
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        ralvoTorSearchActivity2.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                        // The view has no window, so it must be measured and laid out by hand
                        // before draw. The ARGB_8888 bitmap then takes its measured width and
                        // height.
                        inflate.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        inflate.measure(displayMetrics.widthPixels, displayMetrics.heightPixels);
                        inflate.layout(0, 0, inflate.getMeasuredWidth(), inflate.getMeasuredHeight());
                        inflate.buildDrawingCache();
                        Bitmap createBitmap = Bitmap.createBitmap(inflate.getMeasuredWidth(), inflate.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                        inflate.draw(new Canvas(createBitmap));
                        markerData.icon(BitmapDescriptorFactory.fromBitmap(createBitmap));
                        // The marker is placed at the last location, with the drawn view as its
                        // icon.
                        ralvoTorSearchActivity2.googleMap.addMarker(markerData);
                    }
                    return;
                }
            default:
                // In the default action, the input gets focus first and then the screen's search
                // text listener is set on the search view.
                this.activity.binding.searchInput.inputText.requestFocus();
                this.activity.binding.searchView.setListener(this.activity.searchTextListener);
                return;
        }
    }
}
