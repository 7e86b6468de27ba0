/*
 * Drives a parking-activation screen. It binds a map, works out where the car is, asks the base
 * class for prepare locations near that point, and routes results from child screens (search map,
 * payment, vehicle pick, purchase) back into the activation flow. onCreate wires the click
 * listeners and requests the map asynchronously. onMapReady then configures the map and centres it
 * on the confirmed location, the geocoder's current location or the centre of the geocoder bounds.
 * Position is held in three fields: location is the confirmed point, searchLocation is the last
 * point searched or received, and pendingLocation is the last point applied to the map. Location
 * events from the EventBus move the map only while activating is false.
 */
package br.com.dormerix.zonaazul.activity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import br.com.dormerix.zonaazul.model.Activation;
import br.com.dormerix.zonaazul.model.CompleteActivation;
import br.com.dormerix.zonaazul.model.MicroInsurance;
import br.com.dormerix.zonaazul.model.OrderPaymentRequest;
import br.com.dormerix.zonaazul.model.PaymentMethod;
import br.com.dormerix.zonaazul.model.PaymentProfile;
import br.com.dormerix.zonaazul.model.PrepareLocation;
import br.com.dormerix.zonaazul.model.Vehicle;
import br.com.dormerix.zonaazul.view.CustomMapFragment;
import br.com.dormerix.zonaazul.view.SelectVehicleBottomSheet;
import br.com.jalravo.ftz.R;


import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

import com.google.android.gms.maps.UiSettings;

import com.google.android.gms.maps.model.MapStyleOptions;

import app.events.DashboardRequestEvent;


import app.listeners2.ActivationDismissListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.insurer.ThunkAction;

import app.util2.AppUtils;
import app.util2.DelayedTasks;
import app.util2.DeviceCapabilities;
import app.util2.DeviceUtils;

import app.dispatch.DialogFactory;

import org.greenrobot.eventbus.ThreadMode;

import app.listeners2.AbstractActivationActivity;
import app.listeners2.ActivationClickListener;
import app.listeners2.ActivationLocationListener;
import app.listeners2.ActivationRunnable;
import app.listeners2.ActivationTask;
import app.listeners2.ActivationTouchHandler;
import app.listeners2.LocationUpdateTask;

import app.ui.components.ConfirmationDialog;


import app.binding.PanelBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.cache.ActivationMessages;
import app.cache.ThemeUtils;

import app.intercom.AddressZoneOption;

import location.Geocoder;
import location.LocationReceivedEvent;

/**
 * Implements OnMapReadyCallback so that the map fragment found in onCreate can hand its GoogleMap
 * back through onMapReady.
 */
public final class ActivationActivity extends AbstractActivationActivity implements OnMapReadyCallback {
    /**
     * Reset value for selectionIndex. It is assigned in the static block and applied when the
     * search map returns RESULT_OK.
     */
    public static final int DEFAULT_VALUE;

    /**
     * Posted by applyLocation when the map is not ready yet, so the update runs again 300 ms
     * later. The same instance is reused for every post.
     */
    public final ActivationRunnable locationRunnable = new ActivationRunnable(this, 2);
    public Handler pendingHandler;
    /**
     * Set back to DEFAULT_VALUE whenever the search map returns a result.
     */
    public int selectionIndex;

    /**
     * Cached from getBinding().panel in onCreate and possibly null, which is why every view access
     * through it is null-checked first.
     */
    public PanelBinding panelBinding;

    /**
     * Cleared by refreshLocation only once it actually sends a request.
     */
    public boolean refreshPending;
    /**
     * Last point passed to applyLocation, whether it came from the device or from the map centre
     * or a search.
     */
    public Location pendingLocation;
    public final ActivationRunnable vehicleRunnable = new ActivationRunnable(this, 3);

    public Float lastAccuracy;
    /**
     * Null until onMapReady runs. Several methods treat null here as meaning the map has not
     * loaded yet.
     */
    public GoogleMap mapDelegate;
    /**
     * Latest candidate point. It is set by location events, search results, useMapCenter and
     * moveToLocation. refreshLocation sends it and then copies it into location.
     */
    public Location searchLocation;
    /**
     * Obtained in onCreate. It supplies the current location, the bounds used by useMapCenter and
     * one-off location requests.
     */
    public Geocoder geocoder;
    /**
     * Handle of the delayed locationRunnable post, kept so applyLocation can cancel it once the
     * map exists.
     */
    public Handler handler;
    /** 1 while the user picks the place on the map: the camera centre is then taken as the location (ActivationTask). */
    public int locationMode;
    /** Set once the location came from the map centre rather than from the device. */
    public boolean locationFromMap;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Records the point as searchLocation and posts a LocationUpdateTask with zoom 17 to the UI
     * thread. A null location is ignored, so the map and searchLocation stay as they were.
     */
    public static void moveToLocation(ActivationActivity activity, Location location) {
        if (location != null) {
            activity.searchLocation = location;
            activity.runOnUiThread(new LocationUpdateTask(activity, location, 17.0F, 0));
        }
    }

    /**
     * Starts the search map with request code 350. It passes the confirmed location (or
     * searchLocation when there is none), the current zoom and the vehicle. When an address is
     * required and a list is given, it also passes a copy of the prepare locations. The zoom falls
     * back to 17 when the map or its camera position is missing.
     */
    @Override
    public final void openSearchMap(List list) {
        // Marks an activation in progress, so onEvent stops moving the map while the search screen
        // is open.
        activating = true;
        Intent intent = new Intent(this, SearchMapActivity.class);
        Location location = this.location;
        intent.putExtra("LOCATION_EXTRA", location == null ? searchLocation : location);
        GoogleMap mapDelegate = this.mapDelegate;
        CameraPosition position;
        float zoom;
        if (mapDelegate != null && (position = mapDelegate.getCameraPosition()) != null) {
            zoom = position.zoom;
        } else {
            zoom = 17.0F;
        }
        intent.putExtra("MAP_ZOOM_EXTRA", zoom);
        intent.putExtra("VEHICLE_EXTRA", vehicle);
        if (addressRequired && list != null) {
            intent.putExtra("PREPARE_LOCATIONS_EXTRA", new ArrayList((Collection) list));
        }
        startActivityForResult(intent, 350);
        // The selection is left untouched only when an address is required and nothing has been
        // picked yet. In every other case resetSelection runs after the search screen starts.
        if (selectedLocation == null && addressRequired) {
            return;
        }
        resetSelection();
    }

    /**
     * Slides the address card vertically over 300 ms at a constant rate. Passing true moves it
     * from 0 to -10 dp, and passing false moves it from -10 dp back to 0.
     */
    public final void animateShake(boolean doShake) {
        float end = !doShake ? 0.0F : -10.0F;
        ValueAnimator animator = ValueAnimator.ofFloat(AppUtils.dpToPx(doShake ? 0.0F : -10.0F),
                AppUtils.dpToPx(end));
        animator.addUpdateListener(update -> getBinding().addressCard.setTranslationY((Float) update.getAnimatedValue()));
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(300L);
        animator.start();
    }

    @Override
    public final void hideStatus() {
        getBinding().progressView.setVisibility(View.INVISIBLE);
    }

    /**
     * Clears the message and hides the funds banner, then passes true to updateConfirmButton.
     * Setting pendingLoad suppresses the vibration in a later showLocationWarning. Layout is
     * recomputed both before and after the flag changes.
     */
    @Override
    public final void showLocationRequired() {
        setFundsBannerVisible(false);
        getBinding().setMessage(null);
        updateLocation();
        updateConfirmButton(true);
        pendingLoad = true;
        updateLocation();
    }

    @Override
    public final void showLocationWarning() {
        // The error text is rendered as HTML only when zoneTypeOption is set and a message exists.
        // The card is asked to re-layout so its new height can feed into updateLocation.
        if (zoneTypeOption && errorMessage != null) {
            getBinding().setMessage(Html.fromHtml(errorMessage));
            getBinding().addressCard.requestLayout();
            updateLocation();
        }
        DelayedTasks.postDelayed(this, new ActivationRunnable(this, 4), 150L, false /*fromUser*/);
        // The funds banner is visible only while location permission is missing.
        setFundsBannerVisible(!DeviceCapabilities.hasLocationPermission(this) /*visible*/);
        updateConfirmButton(true);
        // Vibration happens only when pendingLoad is false and pendingRetry has not been set yet.
        // Setting pendingRetry afterwards stops it from repeating on later warnings.
        if (!pendingLoad) {
            if (!pendingRetry) {
                DeviceCapabilities.vibrate(this, DeviceCapabilities.ALARM_VIBRATION_PATTERN);
                pendingRetry = true;
            }
        }
        // pendingLoad then follows whether the address card is on screen. While the card is
        // visible, the next warning will not vibrate.
        pendingLoad = getBinding().addressCard.getVisibility() == View.VISIBLE;
        updateLocation();
    }

    /**
     * Sizes the layout rather than reading a position. For a bonus or gratuity activation (see
     * updateBonusVisibility), the panel's empty view gets the remaining screen height. Otherwise
     * the compact map is fixed at 110 dp.
     */
    @Override
    public final void updateLocation() {
        if (updateBonusVisibility()) {
            int toolbarHeight = AppUtils.getStatusBarHeight()
                    + AppUtils.getNavigationBarHeight(this)
                    + AppUtils.getActionBarHeight(this);
            int screenHeight = getResources().getDisplayMetrics().heightPixels;
            int availableMapHeight = screenHeight - toolbarHeight;
            // Example: on a 2000 px screen with a 60 px status bar, a 120 px navigation bar and a
            // 150 px action bar, availableMapHeight is 1670. A 600 px panel container gives 1670 -
            // 600 - 150 = 920. A 200 px address card then brings it to 720.
            int emptyHeight = availableMapHeight - getBinding().panelContainer.getMeasuredHeight()
                    - AppUtils.getActionBarHeight(this);
            // The card height is subtracted only when the address row exists in the current
            // layout.
            if (getBinding().addressRow != null) {
                emptyHeight -= getBinding().addressCard.getMeasuredHeight();
            }
            getBinding().panel.emptyView.getLayoutParams().height = emptyHeight;
            getBinding().panel.emptyView.requestLayout();
        } else {
            getBinding().compactMap.getLayoutParams().height = (int) AppUtils.dpToPx(110.0f);
        }
    }

    /**
     * Sends the stored location straight to requestPrepareLocations, with no accuracy, in two
     * cases: an address is required but permission is missing, or GPS is off. Coordinates are null
     * when no location is stored. Otherwise a fresh fix is requested from the geocoder, and
     * ActivationLocationListener carries the device id into the follow-up.
     */
    public final void submitActivation() {
        getBinding().progressView.setVisibility(View.INVISIBLE);
        onBeforeSocialConnect();
        String deviceId = DeviceUtils.getDeviceId(this);
        if (addressRequired && !DeviceCapabilities.hasLocationPermission(this) || !isGpsEnabled(false)) {
            Location location = this.location;
            Double latitude = location == null ? null : Double.valueOf(location.getLatitude());
            Double longitude = location == null ? null : Double.valueOf(location.getLongitude());
            Vehicle vehicle = this.vehicle;
            requestPrepareLocations(vehicle != null ? vehicle.getId() : null, latitude, longitude, deviceId,
                    activationType, null);
            return;
        }
        Geocoder geocoder = this.geocoder;
        // Without a geocoder no request is made, so nothing follows from this call.
        if (geocoder != null) {
            geocoder.requestLocation(new ActivationLocationListener(this, deviceId), false);
        }
    }

    /**
     * Re-requests prepare locations for searchLocation, including its accuracy. It then passes the
     * point to checkLocation and adopts it as the confirmed location. When searchLocation is null,
     * only the optional clearing of currentSelection happens.
     */
    public final void refreshLocation(boolean clearSelection) {
        if (clearSelection) {
            currentSelection = null;
        }
        if (this.searchLocation == null) {
            return;
        }
        // refreshPending stays set when there was no point to send.
        refreshPending = false;
        onBeforeSocialConnect();
        String deviceId = DeviceUtils.getDeviceId(this);
        Location searchLocation = this.searchLocation;
        Double latitude = searchLocation != null ? Double.valueOf(searchLocation.getLatitude()) : null;
        Double longitude = searchLocation != null ? Double.valueOf(searchLocation.getLongitude()) : null;
        Vehicle vehicle = this.vehicle;
        Long vehicleId = vehicle != null ? vehicle.getId() : null;
        Float accuracy = searchLocation != null ? Float.valueOf(searchLocation.getAccuracy()) : null;
        requestPrepareLocations(vehicleId, latitude, longitude, deviceId, this.activationType, accuracy);
        checkLocation(this.searchLocation);
        location = this.searchLocation;
    }

    /**
     * Returns true only for a BONUS or GRATUITY activation type (compared case-insensitively), and
     * only when the stored zone option is null or ZoneTypeOnly. For example, type "bonus" with
     * ZoneTypeOnly hides both banners and returns true. A null type shows both banners and returns
     * false. Any other zone option returns false before the banners are touched.
     */
    public final boolean updateBonusVisibility() {
        AddressZoneOption zoneOption = ActivationMessages.getActivationType();
        if (zoneOption != null && !zoneOption.equals(AddressZoneOption.ZoneTypeOnly)) {
            return false;
        }
        boolean compact = activationType != null && (activationType.equalsIgnoreCase("BONUS")
                || activationType.equalsIgnoreCase("GRATUITY"));
        getBinding().promoBanner.setVisibility(compact ? View.GONE : View.VISIBLE);
        getBinding().fundsBanner.setVisibility(compact ? View.GONE : View.VISIBLE);
        return compact;
    }

    @Override
    public final void onMapReady(GoogleMap map) {
        mapDelegate = map;
        // The base class's map field is the one the shared map tasks (LocationUpdateTask) read.
        googleMap = map;
        if (ThemeUtils.isDarkTheme(this) && mapDelegate != null) {
            mapDelegate.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.map_style_json));
        }
        if (mapDelegate != null) {
            mapDelegate.getUiSettings().setCompassEnabled(false);
        }
        if (mapDelegate != null) {
            mapDelegate.setMinZoomPreference(9f);
        }
        if (mapDelegate != null) {
            UiSettings uiSettings = mapDelegate.getUiSettings();
            if (uiSettings != null) {
                uiSettings.setAllGesturesEnabled(true);
            }
        }
        if (mapDelegate != null) {
            UiSettings uiSettings = mapDelegate.getUiSettings();
            if (uiSettings != null) {
                uiSettings.setMapToolbarEnabled(false);
            }
        }
        if (mapDelegate != null) {
            UiSettings uiSettings = mapDelegate.getUiSettings();
            if (uiSettings != null) {
                uiSettings.setMyLocationButtonEnabled(false);
            }
        }
        // The camera idle and move-started listeners are attached only here, so camera movement is
        // not observed before the map loads.
        if (mapDelegate != null) {
            mapDelegate.setOnCameraIdleListener(new ActivationTask(this, map, 0));
        }
        if (mapDelegate != null) {
            mapDelegate.setOnCameraMoveStartedListener(new ActivationTouchHandler(this)::onSelectionChanged);
        }
        if (panelBinding != null) {
            View confirmButton = panelBinding.confirmButton;
            if (confirmButton != null) {
                confirmButton.setVisibility(View.VISIBLE);
            }
        }
        if (panelBinding != null) {
            View locationLabel = panelBinding.locationLabel;
            if (locationLabel != null) {
                locationLabel.setVisibility(View.VISIBLE);
            }
        }
        if (panelBinding != null) {
            ImageView locationIcon = panelBinding.locationIcon;
            if (locationIcon != null) {
                locationIcon.setVisibility(View.VISIBLE);
            }
        }
        // Centring runs only when no address is required or permission is granted. With
        // permission, the confirmed location wins, then the geocoder's current location, then the
        // bounds centre. Without permission, the placeholder replaces the loading view, the
        // warning is shown and the map falls back to the bounds centre.
        if (!addressRequired || DeviceCapabilities.hasLocationPermission(this)) {
            if (DeviceCapabilities.hasLocationPermission(this)) {
                if (location != null) {
                    moveToLocation(this, location);
                } else if (geocoder != null && geocoder.currentLocation != null) {
                    moveToLocation(this, geocoder != null ? geocoder.currentLocation : null);
                } else {
                    useMapCenter();
                }
            } else if (mapDelegate != null) {
                if (panelBinding != null) {
                    View loadingView = panelBinding.loadingView;
                    if (loadingView != null) {
                        loadingView.setVisibility(View.GONE);
                    }
                }
                if (panelBinding != null) {
                    View mapPlaceholder = panelBinding.mapPlaceholder;
                    if (mapPlaceholder != null) {
                        mapPlaceholder.setVisibility(View.VISIBLE);
                    }
                }
                showLocationWarning();
                useMapCenter();
            }
        }
    }

    /**
     * Builds a Location at the centre of the geocoder's bounds and moves the map there at zoom 9,
     * the minimum set in onMapReady. With no geocoder or no bounds, nothing changes.
     */
    public final void useMapCenter() {
        Geocoder geocoder = this.geocoder;
        if (geocoder != null &&
                geocoder.getBounds() != null) {
            Location location = new Location("");
            Geocoder geocoder2 = this.geocoder;
            LatLngBounds bounds;
            location.setLatitude((geocoder2 == null || (bounds = geocoder2.getBounds()) == null) ?
                    0D : bounds.getCenter().latitude);
            LatLngBounds bounds2;
            Geocoder geocoder3 = this.geocoder;
            location.setLongitude((geocoder3 == null || (bounds2 = geocoder3.getBounds()) == null) ?
                    0D : bounds2.getCenter().longitude);
            // Only searchLocation is updated here; the confirmed location is left as it was.
            searchLocation = location;
            runOnUiThread(new LocationUpdateTask(this, location, 9f, 0));
        }
    }

    /**
     * When isCenter is true (a search result or the map centre), only pendingLocation changes and
     * the confirmed location is kept; when false, location is set too. If the map is ready, any
     * delayed retry is cancelled and the map moves now at zoom 17. Otherwise locationRunnable is
     * posted for 300 ms later and its handle is kept in handler.
     */
    public final void applyLocation(Location location, boolean isCenter) {
        if (location == null) {
            return;
        }
        if (!isCenter) {
            this.location = location;
        }
        pendingLocation = location;
        if (mapDelegate != null) {
            DelayedTasks.cancelDelayed(handler);
            // The map moves to the location on the main thread, as moveToLocation does.
            runOnUiThread(new LocationUpdateTask(this, location, 17.0F, 0));
        } else {
            handler = DelayedTasks.postDelayed(this, locationRunnable, 300L,
                    true /*fromUser*/);
        }
    }

    /**
     * Binds the vehicle, stores it as both vehicle and currentVehicle, and clears
     * prepareLocationSelected. A null vehicle closes the screen.
     */
    public final void onVehicleSelected(Vehicle vehicle) {
        getBinding().bindVehicle(vehicle);
        this.vehicle = vehicle;
        currentVehicle = vehicle;
        getBinding().bindVehicle(vehicle);
        prepareLocationSelected = false;
        if (vehicle == null) {
            finish();
            return;
        }
        // The id is saved to preferences. The vehicle's activation id (0 when it has none) decides
        // which follow-up is posted after 300 ms. A positive id also hides the progress view
        // first.
        AppUtils.putPrefLong(this, "VEHICLE_SELECTED_ID", vehicle.getId());
        Activation activation = vehicle.getActivation();
        sessionId = activation != null ? activation.getId() : 0L;
        if (sessionId > 0L) {
            getBinding().progressView.setVisibility(View.GONE);
            onBeforeSocialConnect();
            DelayedTasks.postDelayed(this, new ActivationRunnable(this, 0), 300L, false /*fromUser*/);
        } else {
            DelayedTasks.postDelayed(this, new ActivationRunnable(this, 1), 300L,
                    false /*fromUser*/);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i("BACKSTACK>>", "onActivityResult: requestCode: " + requestCode + ", resultCode:" + resultCode);
        // Result 7 adds the vehicle plate (empty when unknown) to this screen's own launch intent
        // and returns that intent as the result data.
        if (resultCode == 7) {
            getBinding().progressView.setVisibility(View.GONE);
            Intent resultIntent = getIntent();
            Vehicle vehicle = this.vehicle;
            String registrationPlate;
            if (vehicle == null || (registrationPlate = vehicle.getRegistrationPlate()) == null) {
                registrationPlate = "";
            }
            resultIntent.putExtra("vehiclePlate", registrationPlate);
            setResult(7, getIntent());
            finish();
        } else if (resultCode == 71) {
            // Opens the micro-insurance screen with whatever MicroInsurance the child returned,
            // which may be null.
            Parcelable microInsurance = data != null ? (MicroInsurance) data.getParcelableExtra("microInsurance")
                    : null;
            Intent intent = new Intent(this, MicroInsuranceActivity.class);
            intent.putExtra("microInsurance", microInsurance);
            startActivity(intent);
        } else if (requestCode == 301) {
            if (resultCode == RESULT_OK) {
                PaymentMethod paymentMethod = data != null
                        ? (PaymentMethod) data.getParcelableExtra("paymentMethod") : null;
                startActivationPayment(selectedExtend, paymentMethod);
            } else {
                activationEnabled = true;
            }
        } else if (requestCode == 341) {
            if (resultCode == RESULT_OK) {
                paymentProfile = data != null
                        ? (PaymentProfile) data.getParcelableExtra("selectedPaymentProfile") : null;
                // The product id is -1 when the extra is missing, and null only when no data came
                // back at all.
                microInsuranceProductId = data != null
                        ? Long.valueOf(data.getLongExtra("selectedMicroInsuranceProductId", -1L)) : null;
                PaymentProfile profile = paymentProfile;
                // A BUSINESS profile sends false in the OrderPaymentRequest. Any other type, or no
                // profile at all, sends true.
                boolean businessProfile = profile != null
                        && "BUSINESS".equalsIgnoreCase(profile.getType());
                submitOrderPayment(new OrderPaymentRequest(Boolean.valueOf(!businessProfile)), null);
            } else {
                activating = false;
            }
            activationEnabled = true;
        } else if (requestCode == 345) {
            setResult(5);
            finish();
            animateFadeIn();
        } else if (requestCode == 350) {
            // On a search result, location takes the picked point (possibly null) and
            // searchLocation takes the searched point. The search button reappears when only a
            // searched point came back. applyLocation is called as a centre here, so location is
            // not overwritten there.
            if (resultCode == RESULT_OK) {
                selectionIndex = DEFAULT_VALUE;
                locationUnavailable = false;
                activating = true;
                location = data != null ? (Location) data.getParcelableExtra("LOCATION_EXTRA") : null;
                Location searchResult = data != null
                        ? (Location) data.getParcelableExtra("SEARCH_LOCATION_EXTRA") : null;
                searchLocation = searchResult;
                if (searchResult != null && location == null) {
                    if (panelBinding != null) {
                        View searchView = panelBinding.searchButton;
                        if (searchView != null) {
                            searchView.setVisibility(View.VISIBLE);
                        }
                    }
                }
                applyLocation(searchLocation, true /*isCenter*/);
                if (addressRequired) {
                    prepareLocationSelected = false;
                    prepareLocations = data != null
                            ? data.getParcelableArrayListExtra("PREPARE_LOCATIONS_EXTRA") : null;
                    PrepareLocation prepareLocation = data != null
                            ? (PrepareLocation) data.getParcelableExtra("SELECTED_PREPARE_LOCATION_EXTRA") : null;
                    selectedLocation = prepareLocation;
                    // A chosen prepare location makes searchLocation the confirmed location, shows
                    // the location-required state and loads its zone types into the list.
                    if (prepareLocation != null) {
                        location = searchLocation;
                        prepareLocationSelected = true;
                        zoneTypes = prepareLocation.getZoneTypes();
                        showLocationRequired();
                        updateZoneTypeList(selectedLocation, zoneTypes);
                    }
                    getBinding().progressView.setVisibility(View.VISIBLE);
                    hideLoading();
                }
            } else if (addressRequired
                    && (!DeviceCapabilities.hasLocationPermission(this) || prepareLocations == null)) {
                finish();
                animateSlideFromLeft();
            } else if (selectedLocation != null) {
                showLocationRequired();
            } else {
                activating = false;
            }
        } else if (requestCode == 232) {
            // On OK, a confirmation dialog is shown and activation is submitted again. A cancel
            // closes the screen only when it was opened to buy.
            if (resultCode == RESULT_OK) {
                ConfirmationDialog.show(
                        DialogFactory.create(this, null),
                        getString(R.string.global_confirmation),
                        getString(R.string.public_parking_activation_credits_confirmation_message),
                        1500L, null /*listener*/, 24 /*flags*/
                );
                submitActivation();
            } else if (shouldBuy) {
                finish();
            }
        } else if (requestCode != 235 && requestCode != 332 && requestCode != 303) {
            if (requestCode == 205 && resultCode == RESULT_OK) {
                // Request codes 205 and 206 both store the returned vehicle and rerun
                // onVehicleSelected, which closes the screen when no vehicle came back.
                Vehicle selectedVehicle = data != null ? (Vehicle) data.getParcelableExtra("VEHICLE_EXTRA") : null;
                this.vehicle = selectedVehicle;
                onVehicleSelected(selectedVehicle);
            } else if (requestCode == 206 && resultCode == RESULT_OK) {
                Vehicle selectedVehicle = data != null ? (Vehicle) data.getParcelableExtra("VEHICLE_EXTRA") : null;
                this.vehicle = selectedVehicle;
                onVehicleSelected(selectedVehicle);
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        } else {
            boolean pendingPixApproved = data != null && data.getBooleanExtra("pendingPixApproved", false);
            CompleteActivation activationResponse;
            // When the child sent no CompleteActivation, one is built from the vehicle's current
            // activation.
            if (data == null
                    || (activationResponse = (CompleteActivation) data.getParcelableExtra("activation")) == null) {
                Vehicle vehicle = this.vehicle;
                activationResponse = new CompleteActivation(vehicle != null ? vehicle.getActivation() : null);
            }
            Bundle trackingBundle = data != null ? data.getBundleExtra("trackingBundle") : null;
            // onPurchaseComplete runs only when the result is RESULT_OK or 5 and
            // pendingPixApproved is true. For example, RESULT_OK with pendingPixApproved false
            // goes to the base class.
            if (resultCode != RESULT_OK && resultCode != 5 || !pendingPixApproved) {
                super.onActivityResult(requestCode, resultCode, data);
            } else {
                onPurchaseComplete(activationResponse, trackingBundle);
            }
        }
        if (addressRequired) {
            getBinding().progressView.setVisibility(View.VISIBLE);
        }
        handleNotificationIntent(data);
        activationEnabled = true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PanelBinding panel = getBinding().panel;
        panelBinding = panel;
        if (panel != null) {
            View loadingView = panel.loadingView;
            if (loadingView != null) {
                loadingView.setVisibility(View.GONE);
            }
        }
        Vehicle vehicle = this.vehicle;
        // Without a selected vehicle the activation cannot proceed
        if (vehicle != null && vehicle.getId() != null) {
            if (savedInstanceState != null) {
                if (savedInstanceState.containsKey("prepareLocations")) {
                    prepareLocations = savedInstanceState.getParcelableArrayList("prepareLocations");
                }
                if (savedInstanceState.containsKey("shouldBuy")) {
                    shouldBuy = savedInstanceState.getBoolean("shouldBuy");
                }
            }
            // The touch callback and getMapAsync are set only if the fragment exists. onMapReady
            // arrives later, so mapDelegate is usually still null when the check below runs.
            CustomMapFragment fragment = (CustomMapFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.map_fragment);
            if (fragment != null) {
                fragment.mapCallback = new ActivationTouchHandler(this)::onTouch;
                fragment.getMapAsync(this);
            }
            if (panelBinding != null) {
                View centerButton = panelBinding.centerButton;
                if (centerButton != null) {
                    centerButton.setOnClickListener(new ActivationClickListener(this, 0));
                }
            }
            if (panelBinding != null) {
                View confirmButton = panelBinding.confirmButton;
                if (confirmButton != null) {
                    confirmButton.setOnClickListener(new ActivationClickListener(this, 1));
                }
            }
            if (panelBinding != null) {
                View searchView = panelBinding.searchButton;
                if (searchView != null) {
                    searchView.setOnClickListener(new ActivationClickListener(this, 2));
                }
            }
            getBinding().vehicleCard.setOnClickListener(new ActivationClickListener(this, 3));
            geocoder = Geocoder.getInstance(this);
            if (mapDelegate == null) {
                // Before the map arrives, the empty and loading views are shown and the layout is
                // sized.
                if (panelBinding != null) {
                    View emptyView = panelBinding.emptyView;
                    if (emptyView != null) {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                }
                if (panelBinding != null) {
                    View loadingView = panelBinding.loadingView;
                    if (loadingView != null) {
                        loadingView.setVisibility(View.VISIBLE);
                    }
                }
                updateLocation();
            }
            // The intent extra overrides any shouldBuy value restored from saved state.
            shouldBuy = getIntent().getBooleanExtra("ACTIVATION_SHOULD_BUY_EXTRA", false);
            if (shouldBuy) {
                getBinding().progressView.setVisibility(View.GONE);
                startPurchaseFlow("ORDER", null, null);
                return;
            }
            // The address search button is shown only when an address is required.
            getBinding().searchAddressButton.setVisibility(addressRequired ? View.VISIBLE : View.GONE);
            getBinding().searchAddressButton.setOnClickListener(new ActivationClickListener(this, 4));
            SelectVehicleBottomSheet vehicleSheet = this.vehicleSheet;
            if (vehicleSheet != null) {
                vehicleSheet.setEventListener(new ActivationDismissListener(this, 19));
            }
            if (!prepareLocationSelected) {
                submitActivation();
            }
            updateBonusVisibility();
            return;
        }
        EventBus.getDefault().post(new DashboardRequestEvent());
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(LocationReceivedEvent event) {
        Location currentLocation = event.location;
        if (!activating) {
            searchLocation = currentLocation;
            if (currentLocation != null) {
                float delta = location != null ? currentLocation.distanceTo(location) : 0f;
                if (delta > 30f && panelBinding != null) {
                    View searchView = panelBinding.searchButton;
                    if (searchView != null) {
                        searchView.setVisibility(View.VISIBLE);
                    }
                }
                moveToLocation(this, searchLocation);
                checkLocation(searchLocation);
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        if (prepareLocations != null) {
            outState.putParcelableArrayList("prepareLocations", new ArrayList<>(prepareLocations));
        }
        outState.putBoolean("shouldBuy", shouldBuy);
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (DeviceCapabilities.hasLocationPermission(this)) {
            setPendingSocialDisconnect();
        }
    }

    @Override
    public final void onLocationPermissionGranted() {
        showLocationRequired();
        if (mapDelegate == null) {
            if (panelBinding != null) {
                View loadingView = panelBinding.loadingView;
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
            }
            if (panelBinding != null) {
                View mapPlaceholder = panelBinding.mapPlaceholder;
                if (mapPlaceholder != null) {
                    mapPlaceholder.setVisibility(View.VISIBLE);
                }
            }
        }
        setPendingSocialDisconnect();
    }

    @Override
    public final void onLocationPermissionDenied() {
        showLocationWarning();
        if (mapDelegate == null) {
            if (panelBinding != null) {
                View loadingView = panelBinding.loadingView;
                if (loadingView != null) {
                    loadingView.setVisibility(View.VISIBLE);
                }
            }
            if (panelBinding != null) {
                View mapPlaceholder = panelBinding.mapPlaceholder;
                if (mapPlaceholder != null) {
                    mapPlaceholder.setVisibility(View.GONE);
                }
            }
            if (panelBinding != null) {
                View emptyView = panelBinding.emptyView;
                if (emptyView != null) {
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        }

        if (this.busy) {
            this.showConfirmDialog(this.getString(R.string.gps_title),
                    this.getString(R.string.gps_parking_rules_message),
                    this.getString(R.string.global_yes),
                    new ThunkAction(this, 14));
        }

        this.busy = false;
        updateLocation();
    }
}
