/*
 * Drives one activation from a map point to a paid session through EventBus round trips. A
 * location goes to requestPrepareLocations, and its reply, an ActivationOptionsEvent or a
 * StringFailureEvent, fills the time options and picks the first one. After that, activate and
 * continueActivation route the payment to credits or to a payment method, and submitOrderPayment
 * posts the ActivationCreateEvent whose CompleteActivationEvent or DetailedCallFailure ends the
 * flow. A reply is accepted only when its request is the very object held in prepareRequest or
 * activationRequest, so answers to superseded requests are dropped. activationEnabled is the
 * shared gate against double submits: activate clears it, and a failure or a fresh options list
 * sets it again.
 */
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
import app.cache.VehicleRepository;
import app.events.ActivationCreateEvent;
import app.events.ActivationOptionsEvent;
import app.events.CompleteActivationEvent;
import app.events.DetailedCallFailure;
import app.events.PrepareActivationEvent;
import app.events.StringFailureEvent;
import app.intercom.AddressZoneOption;
import app.ui.components.ComboSelectorView;
import app.util2.AppUtils;
import app.util2.DeviceCapabilities;
import app.util2.DeviceUtils;
import br.com.dormerix.zonaazul.activity.ActivationDetailActivity;
import br.com.dormerix.zonaazul.model.ActivationOptions;
import br.com.dormerix.zonaazul.model.ActivationParams;
import br.com.dormerix.zonaazul.model.CompleteActivation;
import br.com.dormerix.zonaazul.model.Extend;
import br.com.dormerix.zonaazul.model.OrderPaymentRequest;
import br.com.dormerix.zonaazul.model.PaymentFingerprintBody;
import br.com.dormerix.zonaazul.model.PaymentMethod;
import br.com.dormerix.zonaazul.model.PrepareLocation;
import br.com.dormerix.zonaazul.model.Product;
import br.com.dormerix.zonaazul.model.ScheduleDate;
import br.com.dormerix.zonaazul.model.User;
import br.com.dormerix.zonaazul.model.Vehicle;
import br.com.dormerix.zonaazul.model.ZoneType;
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
    /**
     * Read from ACTIVATION_TYPE_EXTRA; sent as the complement of every prepare request and as the
     * type of the create request and of the Pix params.
     */
    public String activationType;
    /** The user's location (or the last one a prepare request was made for). */
    public Location location;
    /**
     * Set by requestPrepareLocations and by checkLocation; checkLocation measures the user's
     * movement against it.
     */
    public Location lastLocation;
    /**
     * Dropped by checkLocation after a move of more than 30 m, and by resetSelection.
     */
    public PrepareLocation selectedLocation;
    public List<PrepareLocation> prepareLocations;
    public List zoneTypes;
    public ZoneType selectedZoneType;
    /** The zone type the user picked in the zone-type sheet (it wins over the one selected for them). */
    public ZoneType userSelectedZoneType;
    public ScheduleDate selectedScheduleDate;
    public User user;
    public boolean reparking;
    public Object selectedOption;
    public Object currentSelection;
    public Extend selectedExtend;
    /** The periods and prices the last prepare request answered. */
    public List<Extend> options;
    public ActivationOptions activationOptions;
    /** The create request this screen posted last (its reply is matched to it). */
    public ActivationCreateEvent activationRequest;
    public PrepareActivationEvent prepareRequest;
    public Long microInsuranceProductId;
    public String errorMessage;
    public long sessionId;
    public int bottomSheetHeight;
    public int panelState;
    public Float accuracy;
    public boolean hasAccuracy;
    public boolean activating;
    /**
     * Gate of the activate and confirm controls. It starts true, activate clears it, and a
     * DetailedCallFailure or updateConfirmButton sets it again.
     */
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
    public ComboSelectorView factorsSheet;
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
        // The binding must exist before setContentView and before the click listeners below reach
        // its views.
        binding = ActivationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Intent intent = getIntent();
        // The home puts the vehicle inside a bundle (BaseActivity.openActivation); a re-park passes it directly.
        Bundle vehicleBundle = intent.getBundleExtra("BUNDLE_VEHICLE_EXTRA");
        if (vehicleBundle != null) {
            // Without the app's class loader the nested bundle cannot unparcel the Vehicle, so the
            // loader is set before getParcelable reads it.
            vehicleBundle.setClassLoader(Vehicle.class.getClassLoader());
        }
        vehicle = vehicleBundle != null ? vehicleBundle.getParcelable("VEHICLE_EXTRA") : intent.getParcelableExtra("VEHICLE_EXTRA");
        // currentVehicle belongs to PaymentActivity and carries the same vehicle into the payment
        // steps.
        currentVehicle = vehicle;
        user = VehicleRepository.getUser();
        reparking = intent.getBooleanExtra("reparking", false);
        activationType = intent.getStringExtra("ACTIVATION_TYPE_EXTRA");
        AddressZoneOption option = ActivationMessages.getActivationType();
        // At most one of addressRequired and zoneTypeOption is true; any other option value leaves
        // both false.
        addressRequired = option == AddressZoneOption.AddressRequired;
        zoneTypeOption = option == AddressZoneOption.ZoneTypeOption;
        binding.bindVehicle(vehicle);
        binding.optionOne.setOnClickListener(new ActivationOptionsClickListener(this, 7));
        binding.optionTwo.setOnClickListener(new ActivationOptionsClickListener(this, 8));
        binding.activateButton.setOnClickListener(new ActivationOptionsClickListener(this, 4));
    }

    /** Posts the prepare request (zone types, prices and candidate locations) for a point. */
    public final void requestPrepareLocations(Long vehicleId, Double latitude, Double longitude, String deviceId,
                                              String type, Float accuracy) {
        // A fresh object on every call lets a reply be tied to exactly this request by identity.
        PrepareActivationEvent event = new PrepareActivationEvent();
        event.vehicleId = vehicleId;
        event.latitude = latitude;
        event.longitude = longitude;
        event.radius = accuracy;
        event.address = deviceId;
        event.number = deviceId;
        event.complement = type;
        // lastLocation takes the stored location, not the coordinates passed in, so a map-centre
        // query leaves it at the user's own point.
        lastLocation = location;
        prepareRequest = event;
        EventBus.getDefault().post(event);
    }

    /** The prepare reply to the last request: its options; the first is chosen until the user picks another. */
    @Subscribe
    public void onEvent(ActivationOptionsEvent event) {
        // This is a reference comparison, so a reply to any earlier prepare request is ignored.
        if (event.request != prepareRequest) {
            return;
        }
        hideStatus();
        errorMessage = null;
        activationOptions = event.options;
        // A null options object gives count 0: both buttons hidden, no selection, and the activate
        // and confirm controls disabled.
        options = event.options != null ? event.options.getOptions() : null;
        selectedExtend = null;
        int count = options != null ? options.size() : 0;
        binding.optionOne.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        binding.optionTwo.setVisibility(count > 1 ? View.VISIBLE : View.GONE);
        // At most two options get buttons, so a third is never shown. Example: with count 1 only
        // optionOne is visible and gets the duration text of index 0.
        for (int i = 0; i < Math.min(count, 2); i++) {
            (i == 0 ? binding.optionOne : binding.optionTwo).setText(AppUtils.formatDuration(this, selectedZoneType, activationOptions, i));
        }
        // Index 0 sets selectedExtend whenever at least one option exists, and that is what
        // enables the two controls below.
        setSelectedCount(0);
        binding.activateButton.setEnabled(selectedExtend != null);
        updateConfirmButton(selectedExtend != null);
    }

    /** Picks the time option at this index (the option buttons, ActivationOptionsClickListener 7 and 8). */
    public final void setSelectedCount(int index) {
        // With no options or an index past the end, the previous selection and button states stay
        // as they were.
        if (options == null || index >= options.size()) {
            return;
        }
        // The zone-type-specific Extend from AppUtils wins; the plain option at that index is used
        // only when none is found.
        Extend extend = AppUtils.findExtend(selectedZoneType, activationOptions, index);
        selectedExtend = extend != null ? extend : options.get(index);
        binding.selectedIndex = index;
        binding.optionOne.setSelected(index == 0);
        binding.optionTwo.setSelected(index == 1);
    }

    /**
     * The activate control: the activation goes on with the chosen option (ActivationFlowAction 1). Its kind 0, the
     * payment method choice of result 301, answers the Google Pay offer sheet, which this version does not show.
     */
    public final void activate() {
        // Without a vehicle or an option, or while a flow is already running, the tap does
        // nothing.
        if (vehicle == null || selectedExtend == null || !activationEnabled) {
            return;
        }
        // Cleared before the flow starts, so a second tap while the flow runs is ignored.
        activationEnabled = false;
        new ActivationFlowAction(this, 1).invoke();
    }

    /**
     * With credits the chosen option is confirmed and paid from them (result 341); else it is paid with the preferred
     * method, or with the one the user picks (card or Pix).
     */
    public final void continueActivation() {
        Extend extend = selectedExtend;
        // Boolean.TRUE.equals treats a null getHasFunds as no funds, so the payment-method path is
        // taken.
        if (Boolean.TRUE.equals(extend.getHasFunds())) {
            startExtendActivation(extend, microInsurance);
        } else {
            startActivationPayment(extend, extend.getPreferredPaymentMethod());
        }
    }

    /** The create request's values that a Pix payment carries on (PixPaymentActivity builds the request from them). */
    public final ActivationParams activationParams(Extend extend) {
        // The micro-insurance id goes out only when positive; null or 0 becomes null, the same
        // rule as in submitOrderPayment.
        return new ActivationParams(null, activationType, location, null, extend.getQuantity(), zoneTypeId(),
                extend.getProduct(), vehicle != null ? vehicle.getId() : null, DeviceUtils.getDeviceId(this),
                selectedScheduleDate != null ? selectedScheduleDate.getDate() : null,
                microInsuranceProductId != null && microInsuranceProductId > 0 ? microInsuranceProductId : null, reparking);
    }

    public final Long zoneTypeId() {
        // The user's own pick beats the automatic one. Example: with selectedZoneType id 3 and
        // userSelectedZoneType id 5, the result is 5. With neither set, or a null id, the result
        // is null.
        ZoneType zoneType = userSelectedZoneType != null ? userSelectedZoneType : selectedZoneType;
        return zoneType != null && zoneType.getId() != null ? Long.valueOf(zoneType.getId()) : null;
    }

    /**
     * Sends the activation (POST cad/activation) with the chosen option, vehicle and location: paid with credits
     * (a personal request from the confirmation, result 341) or with the payment method of the request (result 235).
     */
    @Override
    public void submitOrderPayment(OrderPaymentRequest request, PaymentFingerprintBody body) {
        // The superclass runs first; the activation is built only when both a request and a chosen
        // option exist.
        super.submitOrderPayment(request, body);
        Extend extend = selectedExtend;
        if (request == null || extend == null) {
            return;
        }
        paymentRequest = request;
        PaymentMethod method = request.getPaymentMethod();
        // When startFingerprint returns false, nothing is posted and the progress view is not
        // shown.
        if (!startFingerprint(method, request, body)) {
            return;
        }
        boolean business = paymentProfile != null && "BUSINESS".equalsIgnoreCase(paymentProfile.getType());
        // There are three cases. A BUSINESS profile sends the profile's method id and product,
        // with no token. A personal request (getPersonal true) sends no token, method or product.
        // Any other request sends its token, or without one its method id, falling back to the
        // PaymentMethod's own id.
        boolean payWithMethod = business || !Boolean.TRUE.equals(request.getPersonal());
        String token = payWithMethod && !business ? request.getToken() : null;
        Long paymentMethodId = null;
        if (payWithMethod && token == null) {
            paymentMethodId = business ? paymentProfile.getPaymentMethodId() : request.getMethodId();
            if (paymentMethodId == null && method != null) {
                paymentMethodId = method.getId();
            }
        }
        Product product = payWithMethod ? (business ? paymentProfile.getProduct() : extend.getProduct()) : null;
        // With no known location, latitude, longitude and accuracy are all sent as null.
        Location point = location;
        activationRequest = new ActivationCreateEvent(point != null ? point.getLatitude() : null,
                point != null ? point.getLongitude() : null, null, extend.getQuantity(), zoneTypeId(),
                selectedScheduleDate != null ? selectedScheduleDate.getDate() : null, null, paymentMethodId, product,
                point != null ? point.getAccuracy() : null, vehicle != null ? vehicle.getId() : null,
                DeviceUtils.getImei(this), DeviceUtils.getDeviceId(this), reparking, request.getTfa(),
                request.getRedeemCode(), token, request.getTokenType(), activationType, request.getWalletCardProcessor(),
                request.getWalletCardType(), body != null ? body.getDeviceData() : null,
                body != null ? body.getSDKTransactionID() : null, body != null ? body.getSDKAppID() : null,
                body != null ? body.getSDKReferenceNumber() : null, body != null ? body.getSDKEphemeralPublicKey() : null,
                body != null ? body.getMessageVersion() : null,
                microInsuranceProductId != null && microInsuranceProductId > 0 ? microInsuranceProductId : null);
        // The progress view stays visible until a CompleteActivationEvent or DetailedCallFailure
        // for this very request hides it.
        setProgressVisible(true);
        EventBus.getDefault().post(activationRequest);
    }

    /** The session is created: its detail opens. */
    @Subscribe(sticky = true)
    public void onEvent(CompleteActivationEvent event) {
        if (event.request == activationRequest) {
            // Removing the sticky event keeps it from being delivered again when the screen
            // registers once more.
            EventBus.getDefault().removeStickyEvent(event);
            setProgressVisible(false);
            onPurchaseComplete(event.completeActivation, null);
        }
    }

    /** The server refused the activation (e.g. 412, too many sessions): its message is shown. */
    @Subscribe(sticky = true)
    public void onEvent(DetailedCallFailure event) {
        if (event.request == activationRequest) {
            EventBus.getDefault().removeStickyEvent(event);
            setProgressVisible(false);
            // Re-enabled so the user can try again after reading the message.
            activationEnabled = true;
            showError(event);
        }
    }

    /** The prepare request failed: its message is shown with the location warning. */
    @Subscribe
    public void onEvent(StringFailureEvent event) {
        if (event.request != prepareRequest) {
            return;
        }
        hideStatus();
        // The failure text is kept for the subclass's warning view; a successful options reply
        // clears it to null.
        errorMessage = event.message;
        showLocationWarning();
    }

    /** Keeps the point the user is parking at; a new point drops the chosen candidate location. */
    public final void checkLocation(Location point) {
        // Location.distanceTo gives metres. A point 45 m from lastLocation drops the candidate,
        // while one 10 m away keeps it; a null point, or no earlier point, never drops it.
        if (point != null && lastLocation != null && point.distanceTo(lastLocation) > 30f) {
            selectedLocation = null;
            prepareLocationSelected = false;
        }
        // Replaced on every call, even with null, in which case the next call skips the distance
        // check.
        lastLocation = point;
    }

    public final void resetSelection() {
        // userSelectedZoneType is not cleared here, so a zone type the user picked still wins in
        // zoneTypeId.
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
        // A map-centre point only triggers the query; location, which the create request and the
        // params send, stays the user's own point.
        if (!isCenter) {
            location = point;
        }
        requestPrepareLocations(vehicle != null ? vehicle.getId() : null, point.getLatitude(), point.getLongitude(),
                null, activationType, point.getAccuracy());
    }

    /** False when location permission or GPS is missing (asking for it when requested). */
    public final boolean requestLocationIfNeeded(boolean request) {
        // Without permission the GPS check is skipped and false is returned, whether or not the
        // permission request was opened.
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
        // Because it also writes activationEnabled, disabling the confirm button blocks activate
        // as well. The flag is set even when the panel or its button is absent.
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
        // Only a single zone type is selected for the user; with two types, or none,
        // selectedZoneType stays null until one is picked.
        selectedZoneType = types != null && types.size() == 1 ? (ZoneType) types.get(0) : null;
    }

    /** Location access came back: the next location update may run again. */
    public final void setPendingSocialDisconnect() {
        locationUnavailable = false;
        busy = true;
    }

    /**
     * Pays the chosen activation period with the chosen payment method: its confirmation (result 235), or the
     * payment method choice when there is none (result 303; a Pix there creates the activation from the params).
     */
    public final void startActivationPayment(Extend extend, PaymentMethod paymentMethod) {
        // selectedPaymentMethod is stored even when extend is null, and then nothing else happens.
        // The payment method's message, when present, wins over the option's own message.
        selectedPaymentMethod = paymentMethod;
        if (extend != null) {
            startProductBuy(extend.getProduct(), paymentMethod, paymentMethod != null && paymentMethod.getMessage() != null
                    ? paymentMethod.getMessage() : extend.getMessage(), "ACTIVATION", null, extend.getPaymentProfiles(),
                    microInsurance, activationParams(extend));
        }
    }

    /** Starts buying credits (product list) of the given payment type. */
    public final void startPurchaseFlow(String paymentType, String title, Bundle bundle) {
        openProductList(paymentType, title, bundle);
    }

    /** The activation is paid: open its detail screen and close this one. */
    public final void onPurchaseComplete(CompleteActivation activation, Bundle trackingBundle) {
        Intent intent = new Intent(this, ActivationDetailActivity.class);
        // CLEAR_TOP closes the screens above an ActivationDetailActivity already in the task
        // instead of stacking a second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // A null activation reaches the detail screen as id 0.
        intent.putExtra("activationId", activation != null ? activation.getId() : 0L);
        intent.putExtra("activationFresh", true);
        intent.putExtra("activation", activation);
        if (trackingBundle != null) {
            intent.putExtra("trackingBundle", trackingBundle);
        }
        startActivity(intent);
        // RESULT_OK is set before finish so the screen that opened this one learns the activation
        // went through.
        setResult(RESULT_OK);
        finish();
    }

    public final void showConfirmDialog(String title, String message, String positive, kotlin.jvm.functions.Function0 action) {
        // The cancel button has no listener and only dismisses; the action runs from the positive
        // button alone.
        new androidx.appcompat.app.AlertDialog.Builder(this).setTitle(title).setMessage(message)
                .setPositiveButton(positive, (dialog, which) -> action.invoke())
                .setNegativeButton(android.R.string.cancel, null).show();
    }
}
