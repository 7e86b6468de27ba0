/*
 * A lazily created singleton that also listens on the EventBus, where a
 * RequestLocationUpdatesEvent turns on continuous updates. requestLocation checks permission and
 * providers, files the listener, delivers the freshest last-known fix and starts platform updates
 * if anyone still waits. deliver hands each fix to all listeners and stops updates once none needs
 * more. findPlaces, geocode and reverseGeocode call the platform geocoder with a Brazilian
 * Portuguese locale and return empty or null on failure.
 */
package location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.location.LocationResultListener;
import app.location.RequestLocationUpdatesEvent;
import app.util2.AppUtils;

/**
 * The device location for the app's screens, from the platform LocationManager: the last known
 * fix at once, then fresh fixes to every waiting listener (one fix, or all of them while updates
 * are kept on). Also turns coordinates into an address and gives the area of the current city.
 */
public final class Geocoder {
    private static final String TAG = "Geocoder";
    /**
     * This is the minimum gap between platform updates. The distance threshold passed with it is
     * zero, so time alone limits them.
     */
    private static final long MIN_TIME_MS = 5000L;
    private static Geocoder instance;

    private final Context context;
    public final LocationManager locationClient;
    /**
     * deliver always sets lastLocation and currentLocation together, so they hold the same fix.
     */
    public Location lastLocation;
    public Location currentLocation;
    /**
     * One-shot listeners, emptied each time a fix is delivered; continuous listeners stay until
     * stopLocationUpdates.
     */
    private final List<LocationResultListener> pending = new ArrayList<>();
    private final List<LocationResultListener> continuous = new ArrayList<>();
    /**
     * updating is true while platform updates are registered. keepUpdating stays true from the
     * first continuous request until stopLocationUpdates.
     */
    private boolean updating;
    private boolean keepUpdating;

    public final LocationListener locationCallback = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    private Geocoder(Context context) {
        // The application context is kept, so the singleton does not hold on to the activity that
        // first asked for it.
        this.context = context.getApplicationContext();
        this.locationClient = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Synchronized so two threads cannot build two instances. EventBus registration happens once,
     * with creation, and later calls ignore their context.
     */
    public static synchronized Geocoder getInstance(Context context) {
        if (instance == null) {
            instance = new Geocoder(context);
            EventBus.getDefault().register(instance);
        }
        return instance;
    }

    public static Geocoder create(Context context) {
        return getInstance(context);
    }

    @Subscribe
    public void onEvent(RequestLocationUpdatesEvent event) {
        requestLocation(null, true);
    }

    private boolean hasPermission() {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks for the location: the listener (may be null) gets the next fix, or every fix while
     * continuous is set, or an error when location is not allowed or not available.
     */
    @SuppressLint("MissingPermission")
    public void requestLocation(LocationResultListener listener, boolean continuous) {
        if (locationClient == null || !hasPermission()) {
            if (listener != null) listener.onLocationError("Location permission not granted");
            return;
        }
        // Only enabled providers are listed; none means location is off, and the listener gets an
        // error before being filed.
        List<String> providers = locationClient.getProviders(true);
        if (providers.isEmpty()) {
            if (listener != null) listener.onLocationError("Location is turned off");
            return;
        }
        // The listener is filed before the last-known fix goes out. A one-shot request with a
        // cached fix is therefore answered and removed at once, and starts no platform updates.
        if (listener != null) (continuous ? this.continuous : pending).add(listener);
        // A later one-shot request never clears keepUpdating; only stopLocationUpdates resets it.
        keepUpdating |= continuous;
        Location known = null;
        for (String provider : providers) {
            Location location = locationClient.getLastKnownLocation(provider);
            // The newest fix by time wins: with two providers holding fixes at 1000 and 2000 ms,
            // the 2000 ms fix is delivered.
            if (location != null && (known == null || location.getTime() > known.getTime())) known = location;
        }
        if (known != null) deliver(known);
        // Updates are registered once however many requests arrive, on the main looper, so
        // callbacks run on the main thread.
        if (!updating && (keepUpdating || !pending.isEmpty())) {
            updating = true;
            for (String provider : providers) {
                locationClient.requestLocationUpdates(provider, MIN_TIME_MS, 0f, locationCallback, Looper.getMainLooper());
            }
        }
    }

    public void requestLocationUpdates(LocationResultListener listener, boolean continuous) {
        requestLocation(listener, continuous);
    }

    public void request(LocationResultListener listener, boolean continuous) {
        requestLocation(listener, continuous);
    }

    public void search(LocationResultListener listener, boolean continuous) {
        requestLocation(listener, continuous);
    }

    /**
     * The places matching an address text (at most 10; empty when none is found); withinCity keeps the search
     * inside the current city's area. Blocks on the platform geocoder: call it off the main thread.
     */
    public List<Address> findPlaces(String query, boolean withinCity) {
        ArrayList<Address> results = new ArrayList<>();
        // A null or blank query returns the empty list without touching the geocoder.
        if (query == null || query.trim().isEmpty()) return results;
        // When the city outline is not loaded, getBounds gives null and the search runs unbounded
        // even with withinCity set.
        LatLngBounds area = withinCity ? getBounds() : null;
        try {
            android.location.Geocoder geocoder = new android.location.Geocoder(context, new Locale("pt", "BR"));
            List<Address> found = area == null ? geocoder.getFromLocationName(query, 10)
                    : geocoder.getFromLocationName(query, 10, area.southwest.latitude, area.southwest.longitude,
                            area.northeast.latitude, area.northeast.longitude);
            if (found != null) results.addAll(found);
        } catch (IOException | IllegalArgumentException e) {
            Log.e(TAG, "findPlaces", e);
        }
        return results;
    }

    /** Looks up the places matching an address text off the main thread and posts them as a SearchResultsEvent. */
    public void searchAddress(String query, boolean withinCity) {
        new Thread(() -> EventBus.getDefault().post(new SearchResultsEvent(new ArrayList<>(findPlaces(query, withinCity))))).start();
    }

    public void requestUpdates(LocationResultListener listener, boolean continuous) {
        requestLocation(listener, continuous);
    }

    /**
     * Drops every listener and both flags, so the next request registers platform updates afresh.
     */
    public void stopLocationUpdates() {
        if (locationClient != null) locationClient.removeUpdates(locationCallback);
        updating = false;
        keepUpdating = false;
        continuous.clear();
        pending.clear();
    }

    private void deliver(Location location) {
        lastLocation = location;
        currentLocation = location;
        // The one-shot list is copied and cleared before callbacks run, so a listener that asks
        // again waits for the next fix instead of this one. Continuous listeners are iterated over
        // a copy for the same reason.
        List<LocationResultListener> once = new ArrayList<>(pending);
        pending.clear();
        for (LocationResultListener listener : once) listener.onLocationReceived(location);
        for (LocationResultListener listener : new ArrayList<>(continuous)) listener.onLocationReceived(location);
        // Without a continuous request, platform updates end after the first delivered fix.
        if (!keepUpdating && updating && locationClient != null) {
            locationClient.removeUpdates(locationCallback);
            updating = false;
        }
    }

    /** The address at the given point, or null when none is found. */
    public Address reverseGeocode(double latitude, double longitude) {
        try {
            List<Address> addresses = new android.location.Geocoder(context, new Locale("pt", "BR")).getFromLocation(latitude, longitude, 1);
            return addresses == null || addresses.isEmpty() ? null : addresses.get(0);
        } catch (IOException | IllegalArgumentException e) {
            Log.e(TAG, "reverseGeocode", e);
            return null;
        }
    }

    /** The first place found for an address text (a search result row), or null when none is found. */
    public Address geocode(String address) {
        try {
            List<Address> addresses = new android.location.Geocoder(context, new Locale("pt", "BR")).getFromLocationName(address, 1);
            return addresses == null || addresses.isEmpty() ? null : addresses.get(0);
        } catch (IOException | IllegalArgumentException e) {
            Log.e(TAG, "geocode", e);
            return null;
        }
    }

    /** The area of the current city (its outline's bounds), or null while the outline is not loaded. */
    public LatLngBounds getBounds() {
        ArrayList<LatLng> outline = AppUtils.INSTANCE.getCityBounds();
        if (outline == null || outline.isEmpty()) return null;
        // The bounds are the smallest box holding every outline point, so an L-shaped city gets a
        // rectangle that also covers ground outside it.
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (LatLng point : outline) builder.include(point);
        return builder.build();
    }

    public LatLngBounds getDefaultArea() {
        return getBounds();
    }
}
