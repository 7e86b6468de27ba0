package app.listeners2;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.View;

import java.util.List;

import app.binding.ActivationBinding;
import app.binding.BottomSheetBinding;
import app.binding.MapPinBinding;
import app.cache.ActivationMessages;
import app.events.ActivationOptionsEvent;
import app.events.PrepareActivationEvent;
import app.events.StringFailureEvent;
import app.intercom.AddressZoneOption;
import app.ui.components.ComboSelectorView;
import app.util2.DeviceCapabilities;
import br.com.dormerix.zonaazul.activity.ActivationDetailActivity;
import br.com.dormerix.zonaazul.model.CompleteActivation;
import br.com.dormerix.zonaazul.model.Extend;
import br.com.dormerix.zonaazul.model.PaymentMethod;
import br.com.dormerix.zonaazul.model.PrepareLocation;
import br.com.dormerix.zonaazul.model.Vehicle;
import br.com.dormerix.zonaazul.view.SelectVehicleBottomSheet;

import com.google.android.gms.maps.GoogleMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Base of the parking activation screen (ActivationActivity): holds the chosen vehicle, location
 * and prepare-location state, posts the prepare request and hands the payment to PaymentActivity.
 * The map, search and layout work lives in the subclass.
 */
public abstract class AbstractActivationActivity extends PaymentActivity {
    public static final int DEFAULT_STATE = 0;

    public ActivationBinding binding;
    public Vehicle vehicle;
    public String activationType;
    /** The user's location (or the last one a prepare request was made for). */
    public Location location;
    public Location lastLocation;
    public PrepareLocation selectedLocation;
    public List<PrepareLocation> prepareLocations;
    public List zoneTypes;
    public Object selectedZoneType;
    public Object selectedOption;
    public Object currentSelection;
    public Extend selectedExtend;
    /** The periods and prices the last prepare request answered. */
    public List<Extend> options;
    public PrepareActivationEvent prepareRequest;
    public Long microInsuranceProductId;
    public String errorMessage;
    public long sessionId;
    public int bottomSheetHeight;
    public int panelState;
    public Float accuracy;
    public boolean hasAccuracy;
    public boolean activating;
    public boolean activationEnabled = true;
    public boolean addressRequired;
    public boolean zoneTypeOption;
    public boolean pendingLoad;
    public boolean pendingRetry;
    public boolean prepareLocationSelected;
    public boolean shouldBuy;
    public boolean busy;
    public boolean locationUnavailable;
    public boolean panelVisible = true;
    public boolean pendingFlagD;
    public boolean touchLocked;
    public SelectVehicleBottomSheet vehicleSheet;
    public ComboSelectorView scheduleSheet;
    public View confirmSheetView;
    public GoogleMap googleMap;
    public MapPinBinding pinBinding;
    public BottomSheetBinding factorsBinding;

    public abstract void openSearchMap(List list);

    public abstract void hideStatus();

    public abstract void showLocationRequired();

    public abstract void showLocationWarning();

    public abstract void updateLocation();

    public final ActivationBinding getBinding() {
        return binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Intent intent = getIntent();
        vehicle = intent.getParcelableExtra("VEHICLE_EXTRA");
        currentVehicle = vehicle;
        activationType = intent.getStringExtra("ACTIVATION_TYPE_EXTRA");
        AddressZoneOption option = ActivationMessages.getActivationType();
        addressRequired = option == AddressZoneOption.AddressRequired;
        zoneTypeOption = option == AddressZoneOption.ZoneTypeOption;
        binding.bindVehicle(vehicle);
    }

    /** Posts the prepare request (zone types, prices and candidate locations) for a point. */
    public final void requestPrepareLocations(Long vehicleId, Double latitude, Double longitude, String deviceId,
                                              String type, Float accuracy) {
        PrepareActivationEvent event = new PrepareActivationEvent();
        event.vehicleId = vehicleId;
        event.latitude = latitude;
        event.longitude = longitude;
        event.radius = accuracy;
        event.address = deviceId;
        event.number = deviceId;
        event.complement = type;
        lastLocation = location;
        prepareRequest = event;
        EventBus.getDefault().post(event);
    }

    /** The prepare reply to the last request: its options; the first is chosen until the user picks another. */
    @Subscribe
    public void onEvent(ActivationOptionsEvent event) {
        if (event.request != prepareRequest) {
            return;
        }
        hideStatus();
        errorMessage = null;
        options = event.options != null ? event.options.getOptions() : null;
        selectedExtend = options != null && !options.isEmpty() ? options.get(0) : null;
        updateConfirmButton(selectedExtend != null);
    }

    /** The prepare request failed: its message is shown with the location warning. */
    @Subscribe
    public void onEvent(StringFailureEvent event) {
        if (event.request != prepareRequest) {
            return;
        }
        hideStatus();
        errorMessage = event.message;
        showLocationWarning();
    }

    /** Keeps the point the user is parking at; a new point drops the chosen candidate location. */
    public final void checkLocation(Location point) {
        if (point != null && lastLocation != null && point.distanceTo(lastLocation) > 30f) {
            selectedLocation = null;
            prepareLocationSelected = false;
        }
        lastLocation = point;
    }

    public final void resetSelection() {
        selectedLocation = null;
        selectedZoneType = null;
        selectedOption = null;
        currentSelection = null;
        prepareLocationSelected = false;
    }

    public final void setAddressRequired(boolean required) {
        addressRequired = required;
        binding.searchAddressButton.setVisibility(required ? View.VISIBLE : View.GONE);
    }

    public final void updateLocation(Location point, boolean isCenter) {
        if (point == null) {
            return;
        }
        if (!isCenter) {
            location = point;
        }
        requestPrepareLocations(vehicle != null ? vehicle.getId() : null, point.getLatitude(), point.getLongitude(),
                null, activationType, point.getAccuracy());
    }

    /** False when location permission or GPS is missing (asking for it when requested). */
    public final boolean requestLocationIfNeeded(boolean request) {
        if (!DeviceCapabilities.hasLocationPermission(this)) {
            if (request) {
                requestLocationPermissions();
            }
            return false;
        }
        return isGpsEnabled(request);
    }

    public final boolean isGpsEnabled(boolean force) {
        return checkGpsEnabled(force);
    }

    /** Null registers a new vehicle (result 205); a vehicle opens its edit screen (result 206). */
    public final void selectVehicle(Vehicle current) {
        if (current == null) {
            openVehicleRegister();
        } else {
            openVehicleEdit(current);
        }
    }

    public final void setFundsBannerVisible(boolean visible) {
        binding.fundsBanner.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public final void updateConfirmButton(boolean enabled) {
        activationEnabled = enabled;
        if (binding.panel != null && binding.panel.confirmButton != null) {
            binding.panel.confirmButton.setEnabled(enabled);
        }
    }

    public final void setProgressVisible(boolean visible) {
        binding.progressView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public final void showConfirmSheet(View sheet, boolean shown) {
        if (sheet != null) {
            sheet.setVisibility(shown ? View.GONE : View.VISIBLE);
        }
    }

    public final void setTouchLocked(boolean locked) {
        touchLocked = locked;
    }

    public final void cancelPendingRequest() {
        pendingLoad = false;
        pendingRetry = false;
    }

    public final void updateZoneTypeList(PrepareLocation prepareLocation, List types) {
        selectedLocation = prepareLocation;
        zoneTypes = types;
        selectedZoneType = types != null && types.size() == 1 ? types.get(0) : null;
    }

    /** Location access came back: the next location update may run again. */
    public final void setPendingSocialDisconnect() {
        locationUnavailable = false;
        busy = true;
    }

    /** Pays the chosen activation period with the chosen payment method. */
    public final void startActivationPayment(Extend extend, PaymentMethod paymentMethod) {
        selectedPaymentMethod = paymentMethod;
        if (extend != null) {
            startExtendActivation(extend, microInsurance);
        }
    }

    /** Starts buying credits (product list) of the given payment type. */
    public final void startPurchaseFlow(String paymentType, String title, Bundle bundle) {
        openProductList(paymentType, title, bundle);
    }

    /** The activation is paid: open its detail screen and close this one. */
    public final void onPurchaseComplete(CompleteActivation activation, Bundle trackingBundle) {
        Intent intent = new Intent(this, ActivationDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("activation", activation);
        if (trackingBundle != null) {
            intent.putExtra("trackingBundle", trackingBundle);
        }
        startActivity(intent);
        setResult(RESULT_OK);
        finish();
    }

    public final void showConfirmDialog(String title, String message, String positive, kotlin.jvm.functions.Function0 action) {
        new androidx.appcompat.app.AlertDialog.Builder(this).setTitle(title).setMessage(message)
                .setPositiveButton(positive, (dialog, which) -> action.invoke())
                .setNegativeButton(android.R.string.cancel, null).show();
    }
}
