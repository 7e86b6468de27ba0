package app.location;

/** Asks location.Geocoder to keep the device location up to date (posted by BaseActivity.startLocationUpdates). */
public final class RequestLocationUpdatesEvent {
}
