/*
 * Abstract map screen that shows business cards both as clustered pins on a Google map and as a
 * paged card list. onCreate sizes the layout around the navigation bar, wires click handlers and
 * the list adapter, and asks the map fragment for the map asynchronously. onMapReady then builds
 * the ClusterManager and moves the camera to a known location or to a default area. Subclasses
 * implement bindViewModel and can override fetchPinMarkers, and replies arrive through
 * onCardsPageLoaded (list pages of 20) and onClusterEvent (pin batches, merged by card name).
 * Location callbacks, the search result and back presses update shared fields such as
 * lastLocation, items, pinsLoaded and pageCount.
 */
package app.listeners2;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.animation.ViewFader;

import app.analytics.AnalyticsTracker;
import app.binding.ActivityClusterMapBinding;
import app.cache.ThemeUtils;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.CameraUpdateFactory;
import app.fuel.ui.MultiTypeRecyclerAdapter;
import app.listeners.LoadMoreAdapter;
import parcel.creators.GlobalLayoutHandler;
import app.dispatch3.EventRouter;
import app.ui.components.ComboSelectorView;
import app.ui.components.MapBusinessCard;
import app.ui.components.MarkerClusterRenderer;
import app.util2.AppUtils;
import app.util2.DelayedTasks;
import app.util2.DeviceCapabilities;
import app.util2.DeviceUtils;

import br.com.dormerix.zonaazul.model.BasicOption;
import br.com.dormerix.zonaazul.model.BusinessCard;
import br.com.dormerix.zonaazul.view.CustomMapFragment;
import br.com.jalravo.ftz.R;

import com.google.maps.android.clustering.ClusterManager;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import app.decoration.SpacingItemDecoration;

import location.Geocoder;
import geo.LocationUpdateListener;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

public abstract class ClusterMapActivity extends BaseActivity implements LocationUpdateListener, OnMapReadyCallback {

    /**
     * Request code of the search screen; onActivityResult reads a Location from its OK result
     * under SEARCH_LOCATION_EXTRA.
     */
    protected static final int SEARCH_REQUEST = 360;

    public ActivityClusterMapBinding binding;
    public LoadMoreAdapter cardAdapter;
    public ClusterManager<MapBusinessCard> clusterManager;
    public MarkerClusterRenderer markerManager;
    public Geocoder locationHolder;
    public ComboSelectorView optionsDialog;
    public GoogleMap googleMap;

    public BusinessCard selectedCard;

    public Marker searchMarker;
    public Marker userMarker;
    public Marker selectedMarker;

    /**
     * Pins held by clusterManager. They stay null until the first onClusterEvent, and
     * onSearchReset sets them back to null so the next batch is treated as a first load again.
     */
    public ArrayList<MapBusinessCard> items;
    /**
     * Rebuilt on every onClusterEvent but filled only on a first load, where it gives the bounds
     * the camera is fitted to.
     */
    public ArrayList<LatLng> pointList;

    public Location lastLocation;
    public Location currentLocation;
    public Location fallbackLocation;
    /** The map screens' request mode ("LIST" pages the cards, "MAP" fetches the pins) and the searched point. */
    public String mode;
    public Location pendingLocation;

    /**
     * While true, a back press only clears the route state and does not leave the screen.
     */
    public boolean routeActive;
    /**
     * While false, each pin batch in onClusterEvent also replaces the card list.
     */
    public boolean pinsLoaded;
    public boolean firstLoad;
    /**
     * Saved in onSaveInstanceState and set true once a location arrives with the map ready, so
     * onStart stops asking for updates.
     */
    public boolean requestedLocation;
    public int cardCount;
    /**
     * Counts full pages received; a search result resets it to 0.
     */
    public int pageCount;
    public boolean clusterReady;
    public float zoomLevel;
    public boolean showTitle;

    public String defaultTitle;
    public String toolbarTitle;
    public String subtitle;
    public String cardSelectionLabel;
    public String pendingTitle;

    /**
     * Handle of the delayed retry that moveToLocation posts while the map is still null; it is
     * cancelled once the map exists.
     */
    public Handler pollingTask;
    public Handler handler;

    public Boolean searchApplied = Boolean.FALSE;
    public int clusterIconRes = R.drawable.ic_pin_cluster;
    public int automakerIconRes = R.drawable.ic_pin_automaker_off;
    public boolean toolbarVisible = true;
    public boolean darkTheme = false;
    /**
     * Task posted by moveToLocation as its 300 ms retry while googleMap is null.
     */
    public final LocationTask timer = new LocationTask(this, 0);
    public final LocationTask refreshTask = new LocationTask(this, 1);


    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        // The binding must exist before any of the view setup below, since every view is reached
        // through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cluster_map);
        binding.setShowTitle(showTitle);
        binding.setDarkTheme(darkTheme);
        setSupportActionBar(binding.toolbar.getToolbar());
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setTitleText(toolbarTitle);

        // Checking the key keeps the field's default when the state holds no saved flag.
        if (saveInstanceState != null && saveInstanceState.containsKey("requestedLocation"))
            requestedLocation = saveInstanceState.getBoolean("requestedLocation");

        binding.listButton.setVisibility(toolbarVisible ? View.VISIBLE : View.GONE);
        binding.setListTitle(defaultTitle);

        registered = true;

        int navigationBarHeight = AppUtils.getNavigationBarHeight(this);
        // Both bottom buttons sit above the navigation bar: if dpToPx(18) returns 36 and the bar
        // is 96 px tall, the margin is 132 px.
        int bottomMargin = (int) AppUtils.dpToPx(18) + navigationBarHeight;

        int padding = (int) AppUtils.dpToPx(75);
        // The list's bottom padding follows the same pattern, 75dp plus the navigation bar height.
        int bottomPadding = navigationBarHeight + padding;
        binding.recyclerView.setPadding(0, 0, 0, bottomPadding);
        ViewGroup.MarginLayoutParams params1 = (ViewGroup.MarginLayoutParams) binding.bottomButton.getLayoutParams();
        params1.bottomMargin = bottomMargin;
        binding.bottomButton.setLayoutParams(params1);

        ViewGroup.MarginLayoutParams params2 = (ViewGroup.MarginLayoutParams) binding.listButton.getLayoutParams();
        params2.bottomMargin = bottomMargin;
        binding.listButton.setLayoutParams(params2);
        ViewFader.fadeView(binding.bottomButton, true, true);

        // Each view gets its own ParkingMapClickListener, told apart only by the kind number
        // passed in.
        binding.toolbar.getHelpButton().setOnClickListener(new ParkingMapClickListener(this, 4));
        binding.searchButton.setOnClickListener(new ParkingMapClickListener(this, 5));
        binding.myLocationButton.setOnClickListener(new ParkingMapClickListener(this, 6));
        binding.filterButton.setOnClickListener(new ParkingMapClickListener(this, 7));
        binding.setRouteActive(routeActive);
        binding.listButton.setOnClickListener(new ParkingMapClickListener(this, 8));
        binding.iconLabel.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutHandler(this, 1));

        binding.actionsBar.firstAction.setOnClickListener(new ParkingMapClickListener(this, 0));
        binding.actionsBar.secondAction.setOnClickListener(new ParkingMapClickListener(this, 1));
        binding.actionsBar.thirdAction.setOnClickListener(new ParkingMapClickListener(this, 2));
        binding.actionsBar.fourthAction.setOnClickListener(new ParkingMapClickListener(this, 3));

        binding.progressBar.setVisibility(View.GONE);

        CustomMapFragment mapFragment = (CustomMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_fragment);
        // getMapAsync reports back later through onMapReady, which is the only place googleMap is
        // assigned.
        if (mapFragment != null) mapFragment.getMapAsync(this);

        // On a new screen the map has not arrived yet, so the loading overlay and progress bar
        // stay up until onMapReady or a permission callback changes them.
        if (googleMap == null) {
            binding.loadingOverlay.setVisibility(View.VISIBLE);
            binding.progressBar.setVisibility(View.VISIBLE);
        }

        locationHolder = Geocoder.getInstance(this);
        // The inner adapter gets four view ids from the card layout. LoadMoreAdapter wraps it and
        // adds the loading footer that setLoadingVisible toggles while paging.
        MultiTypeRecyclerAdapter adapter = new MultiTypeRecyclerAdapter(this, this,
                new int[]{R.id.route, R.id.phone, R.id.detail_button, R.id.see_plans_list}
        );

        // Adicionar spacing nos items da cardlist
        SpacingItemDecoration decor = new SpacingItemDecoration((int) AppUtils.dpToPx(20), (int) AppUtils.dpToPx(20), 0, (int) AppUtils.dpToPx(20), true);
        binding.recyclerView.addItemDecoration(decor);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        cardAdapter = new LoadMoreAdapter(this, adapter, new EventRouter(this, 14));
        binding.recyclerView.setAdapter(cardAdapter);
        // Set after construction, once the inner adapter object exists.
        adapter.contentClickListener = new ParkingMapMarkerHandler(this);

        optionsDialog = new ComboSelectorView(this);
        optionsDialog.setupList("Iniciar navegação", R.layout.item_combo_image, 125, null);
        optionsDialog.setItemEventListener(new ParkingMapMarkerHandler(this));
        // Tints the label icon for the current theme; onResume repeats this so the tint is applied
        // again when the screen comes back.
        updateIconTint();
    }

    @Override
    public final void onResume() {
        super.onResume();
        updateIconTint();
        AnalyticsTracker.getInstance(this).trackScreen(this, screenName);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Written before super so the flag is part of the saved state.
        outState.putBoolean("requestedLocation", requestedLocation);
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Runs on each start until a location has been delivered with the map ready. Without
        // location permission it asks for it, and the answer comes back through
        // onLocationPermissionGranted or onLocationPermissionDenied.
        if (!requestedLocation) {
            if (DeviceCapabilities.hasLocationPermission(this))
                locationHolder.requestLocationUpdates(this, false);
            else
                requestLocationPermissions();
            requestedLocation = false;
        }
    }

    @Override
    public final void onBackPressed() {
        // Ending an active route takes priority over leaving, so the first back press only clears
        // it. A later press cancels the result, finishes the screen and plays the slide animation.
        if (routeActive) {
            updateIconTint();
            routeActive = false;
            binding.setRouteActive(false);
        } else {
            setResult(RESULT_CANCELED, getIntent());
            finish();
            animateSlideFromLeft();
            super.onBackPressed();
        }
    }

    // region Carregamento de pins e cards

    // Ends the loading of a pin or card request: the screens call it when a reply or a failure arrives.
    public final void clearMarkers() {
        binding.loadingView.hide();
    }

    /**
     * Esse método retorna os resultados a cada scroll, já fazendo a paginação
     */
    public final void onCardsPageLoaded(List cards) {
        // A null page is ignored and the footer is left as it was.
        if (cards == null) return;
        // A full page of 20 means more may exist. With 20 cards the footer stays and pageCount
        // goes up by one; with 13 cards, or with none, the footer is hidden and pageCount is
        // unchanged.
        boolean canLoadMore = cards.size() == 20;

        // The loading footer is hidden first so new cards are appended after the last card, and
        // shown again only when more pages exist.
        cardAdapter.setLoadingVisible(false);
        // Read after the footer is hidden, so the count is the position just after the last card.
        int endItemCount = cardAdapter.getItemCount();
        cardAdapter.addContentItems(endItemCount, cards);
        cardAdapter.setLoadingVisible(canLoadMore);
        if (canLoadMore) pageCount++;
    }

    public abstract void bindViewModel();

    /**
     * The base version only logs its state and marks clusterReady; a subclass that loads pins must
     * override it.
     */
    public void fetchPinMarkers(Location location) {
        Log.i("CLUSTER", "fetchPinMarkers: " + zoomLevel
                + " x " + pinsLoaded + " x " + clusterReady);
        clusterReady = true;
    }

    // endregion

    // region Map callbacks

    /* Esse metodo carrega o clusterRender manager e adiciona os listeners
    necessarios para gerar, selecionar e atualizar os pins.
     */


    @Override
    public final void onMapReady(com.google.android.gms.maps.GoogleMap heatMapPlugin) {

        googleMap = heatMapPlugin;

        // The night style is applied only in night mode, and the default style is kept otherwise.
        if (ThemeUtils.isNightMode(this)) {
            googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.map_style_json));
        }

        // The built-in location dot is turned off because showUserMarker draws the user's own pin.
        googleMap.setMyLocationEnabled(false);
        // Keeps the camera from zooming out below level 3, which is also the zoom moveCameraToUser
        // uses.
        googleMap.setMinZoomPreference(3f);
        googleMap.getUiSettings().setRotateGesturesEnabled(false);
        googleMap.getUiSettings().setCompassEnabled(false);
        googleMap.getUiSettings().setMapToolbarEnabled(false);

        // The cluster manager needs the map, so it can only be created here.
        clusterManager = new ClusterManager<>(this, googleMap);
        // Marker and info window clicks go to the cluster manager, which hands them on to its renderer.
        // Camera idle re-posts the pin refresh, works out the zoom radius and re-clusters (ActivationTask kind 1).
        googleMap.setOnCameraIdleListener(new ActivationTask(this, heatMapPlugin, 1));
        googleMap.setOnMarkerClickListener(clusterManager);
        googleMap.setOnInfoWindowClickListener(clusterManager);

        // The renderer receives the cluster icon and the single-pin icon, which resetSelection
        // also puts back on a deselected pin.
        markerManager = new MarkerClusterRenderer(this, heatMapPlugin, clusterManager, clusterIconRes, automakerIconRes);

        // Troca o renderer do clusterManager pelo markerManager
        clusterManager.setRenderer(markerManager);
        // The first cluster call draws nothing until onClusterEvent adds items.
        clusterManager.cluster();

        // The camera target is chosen in order: this screen's lastLocation, then the Geocoder's
        // cached location, then its default area. Without permission, the map is shown with the
        // default area only.
        if (DeviceCapabilities.hasLocationPermission(this)) {
            if (lastLocation != null) {
                // Posted on the UI thread with 17f, the same value onLocationChanged and
                // moveToLocation use; moveCameraToUser uses 3f.
                runOnUiThread(new LocationUpdateTask(this, lastLocation, 17f, 1));
                LatLng myLatLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
                showUserMarker(myLatLng);
            } else if (locationHolder != null && locationHolder.lastLocation != null) {
                Location lastKnownLocation = locationHolder.lastLocation;
                runOnUiThread(new LocationUpdateTask(this, lastKnownLocation, 17f, 1));
                LatLng myLatLng = new LatLng(locationHolder.lastLocation.getLatitude(), locationHolder.lastLocation.getLongitude());
                showUserMarker(myLatLng);
            } else {
                moveCameraToUser();
            }
        } else {
            binding.progressBar.setVisibility(View.GONE);
            binding.mapContainer.setVisibility(View.VISIBLE);
            moveCameraToUser();
        }
    }

    /**
     * Removes both the previous user pin and any search pin so that one pin is left. googleMap
     * must already be set, and both callers check that first.
     */
    public final void showUserMarker(LatLng latLng) {
        if (userMarker != null) userMarker.remove();
        if (searchMarker != null) searchMarker.remove();
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.zIndex(0f);
        markerOptions.draggable(false);
        markerOptions.visible(true);
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(AppUtils.drawableToBitmap(getDrawable(R.drawable.ic_pin_user))));
        userMarker = googleMap.addMarker(markerOptions);
    }

    public final void onClusterEvent(List cards) {
        if (cards == null) {
            return;
        }


        // The first-page threshold here is 5, not the 20 that onCardsPageLoaded uses.
        if (!pinsLoaded) {
            boolean canLoadMore = cards.size() == 5;
            cardAdapter.setContentItems(cards);
            cardAdapter.setLoadingVisible(canLoadMore);
            if (canLoadMore) {
                pageCount++;
            }
        }

        pointList = new ArrayList<>();
        // A null items list marks a first load: all cards become pins, their points are collected,
        // and the camera is fitted to them.
        boolean isFirstTime = items == null;
        if (isFirstTime) {
            items = new ArrayList<>();
        }
        boolean added = false;

        // The list is cast without a check, so an element that is not a BusinessCard throws
        // ClassCastException.
        for (BusinessCard card : (List<BusinessCard>) cards) {
            if (isFirstTime) {
                MapBusinessCard parkingMapBusinessCard = new MapBusinessCard(card.getLat().floatValue(), card.getLng().floatValue(), card);
                items.add(parkingMapBusinessCard);
                pointList.add(new LatLng((double) card.getLat().floatValue(), (double) card.getLng().floatValue()));
            } else {
                // On later batches a card is skipped when a pin with the same name already exists,
                // found by a linear scan. With pins A, B and C and a batch of A and D, only D is
                // added, and a card whose name matches an existing pin is dropped even if it is
                // placed elsewhere.
                String cardName = card.getName();
                MapBusinessCard item = null;
                int size = items.size();
                for (int i = 0; i < size; i++) {
                    MapBusinessCard pin = items.get(i);
                    if (pin.card.getName().equals(cardName)) {
                        item = pin;
                        break;
                    }
                }
                if (item != null) {
                    continue;
                }
                MapBusinessCard newItem = new MapBusinessCard(card.getLat().floatValue(), card.getLng().floatValue(), card);
                items.add(newItem);
                Log.i("CLUSTER", "ADD: " + card.getName());
            }
            // Any card that reaches this point counts as an addition, so on a first load any
            // non-empty batch re-clusters.
            added = true;
        }

        if (added) {
            // All items are cleared and re-added so the manager holds exactly the merged list.
            clusterManager.clearItems();
            clusterManager.addItems(items);
            clusterManager.cluster();
        }

        Log.i("CLUSTER>> ", "onEvent: " + cards.size() + " - " + pointList.size() + " - " + items.size());

        this.firstLoad = isFirstTime;
        if (isFirstTime) {
            // An empty first batch leaves the builder empty; build() then throws, and zoomToBounds
            // catches and prints that.
            LatLngBounds.Builder cameraTargetBuilder = new LatLngBounds.Builder();
            for (LatLng latLng : pointList) {
                cameraTargetBuilder.include(latLng);
            }
            zoomToBounds(cameraTargetBuilder);
        }
    }

    public void onTitleChanged(String title) {

    }

    @Override
    public final void onLocationChanged(Location location) {
        // Before the map exists, the location is only stored, and onMapReady uses it later through
        // lastLocation.
        if (googleMap != null) {
            requestedLocation = true;
            if (location != null) {
                runOnUiThread(new LocationUpdateTask(this, location, 17f, 1));

                LatLng myLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                showUserMarker(myLatLng);
            }
        }
        // A null location is stored too, which clears what onMapReady would fall back on.
        lastLocation = location;
        currentLocation = location;
    }

    public final void zoomToBounds(LatLngBounds.Builder cameraTargetBuilder) {
        try {
            LatLngBounds bounds = cameraTargetBuilder.build();
            // The bounds are inset by 150 px so edge pins are not cut off.
            googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 150));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onMapCleared() {

    }

    /**
     * Returns the camera to the Geocoder's cached location and clears the search pin, the pins,
     * the selection and the card list. It resets the title and, when a location is known, shows
     * the loading view and fetches pins again. With items back at null, that next batch refits the
     * camera.
     */
    public void onSearchReset(Boolean isSearching) {

        if (locationHolder.lastLocation != null) {
            moveToLocation(locationHolder.lastLocation, false);
        }

        if (searchMarker != null)
            searchMarker.remove();
        pinsLoaded = false;

        items = null;

        resetSelection();

        cardAdapter.setContentItems(null);
        if (clusterManager != null) {
            clusterManager.clearItems();
            // Clearing the items alone leaves cluster markers drawn, so their collection is
            // cleared too.
            clusterManager.getClusterMarkerCollection().clear();
        }

        binding.setListTitle(defaultTitle);

        if (currentLocation != null) {
            binding.loadingView.show();
            fetchPinMarkers(currentLocation);
        }
    }

    public final void onCardSelected(String s) {
    }

    /**
     * Hides the bottom button and puts the single-pin icon back on the selected marker. Any
     * failure while setting the icon is logged and ignored, and selectedMarker keeps its value.
     */
    public final void resetSelection() {
        ViewFader.fadeView(binding.bottomButton, true, true);
        if (selectedMarker != null) {
            try {
                selectedMarker.setIcon(BitmapDescriptorFactory.fromBitmap(AppUtils.drawableToBitmap(getDrawable(automakerIconRes))));
            } catch (Exception e) {
                Log.i("HERE>>", "resetSelection: " + e);
            }
        }
    }

    public final void moveCameraToUser() {
        // Centres on the Geocoder's default area at zoom 3f. It does nothing when there is no
        // Geocoder or no default area.
        if (locationHolder != null && locationHolder.getDefaultArea() != null) {
            Location location = new Location("");
            location.setLatitude(locationHolder.getDefaultArea().getCenter().latitude);
            location.setLongitude(locationHolder.getDefaultArea().getCenter().longitude);
            runOnUiThread(new LocationUpdateTask(this, location, 3f, 1));
        }
    }

    public final void moveToLocation(Location location, boolean newLocation) {
        // A null location is ignored and leaves the stored locations unchanged.
        if (location == null) return;

        lastLocation = location;
        currentLocation = location;

        // While the map is missing, the timer task is posted to run after 300 ms and its handle is
        // kept.
        if (googleMap == null) { // delays zoom if the map wasn't initialized
            pollingTask = DelayedTasks.postDelayed(this, timer, 300L, true);
            return;
        }

        // With the map present, any pending retry is cancelled before the camera move is posted.
        DelayedTasks.cancelDelayed(pollingTask);
        runOnUiThread(new LocationUpdateTask(this, location, 17f, 1));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 5 from any request is passed up unchanged with its data, and this screen
        // closes.
        if (resultCode == 5) {
            setResult(5, data);
            finish();
            return;
        }

        if (requestCode == SEARCH_REQUEST) {
            if (resultCode == RESULT_OK) {
                // A search result starts the data over: the card list reloads like a first page,
                // pins are treated as new, and paging restarts at 0.
                pinsLoaded = firstLoad = false;
                pageCount = 0;
                ViewFader.fadeView(binding.bottomButton, true, true);

                Location location = (Location) data.getParcelableExtra("SEARCH_LOCATION_EXTRA");
                if (location != null) {
                    searchApplied = Boolean.TRUE;
                    moveToLocation(location, true);
                }
            }
            return;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    public final void updateIconTint() {
        // Index 0 of the relative drawables is the start drawable of the label.
        Drawable icon = binding.iconLabel.getCompoundDrawablesRelative()[0];
        // Dark theme tints the icon black, otherwise white.
        int tint = getColor(darkTheme ? R.color.black : R.color.white);
        if (icon != null) icon.setTint(tint);
        // Setting the drawable again applies the tinted copy, and a null icon leaves the start
        // side empty.
        binding.iconLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);
    }

    @Override
    public final void onLocationPermissionGranted() {
        // If the map is not ready yet, only the map container is revealed. Otherwise location
        // updates start right away.
        if (googleMap == null) {
            binding.progressBar.setVisibility(View.GONE);
            binding.mapContainer.setVisibility(View.VISIBLE);
        } else
            locationHolder.requestLocationUpdates(this, false);
    }

    @Override
    public final void onLocationPermissionDenied() {
        // Only the screen before the map arrives changes: the map stays hidden behind the loading
        // views.
        if (googleMap == null) {
            binding.progressBar.setVisibility(View.VISIBLE);
            binding.mapContainer.setVisibility(View.GONE);
            binding.loadingOverlay.setVisibility(View.VISIBLE);
        }
    }

    // endregion

    public final void showMapOptions() {
        // Only the two navigation packages found installed are offered, in a fixed order. If
        // neither is installed, the dialog opens with an empty list.
        boolean wazeInstalled = DeviceUtils.isPackageInstalled(this, "com.waze");
        boolean googleMapsInstalled = DeviceUtils.isPackageInstalled(this, "com.google.android.apps.maps");

        ArrayList<BasicOption> options = new ArrayList<>();
        if (googleMapsInstalled)
            options.add(new BasicOption("MAPS", "Google Maps", null, null, null));
        if (wazeInstalled)
            options.add(new BasicOption("WAZE", "Waze", null, null, null));

        optionsDialog.items = options;
        optionsDialog.showOn(this, null);
    }
}
