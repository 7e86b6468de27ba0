/*
 * Turns activation-related bus events into asynchronous ActivationApi calls, and keeps activations
 * stored in Realm in step with some of them. Each @Subscribe handler copies fields from its event
 * into one API call. It enqueues that call with a TaskHolder carrying this handler, the original
 * event and a tag from 15 to 24 that no other handler here uses. The static helpers each run one
 * transaction on the default Realm instance. Creating or extending an activation writes local
 * state first and only then sends the request, so stored data changes before any response arrives.
 */
package app.events;

import br.com.dormerix.zonaazul.App;
import br.com.dormerix.zonaazul.model.Activation;

import app.dispatch.VehicleFuelTypesTransaction;
import api.ActivationApi;
import app.task.TaskHolder;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import app.codec.CountryCodeHelper;

/**
 * Holds responsibility for calling the Activation API services
 */
public final class ActivationSyncHandler {

    /**
     * Stored but not read by any method in this class.
     */
    public final App app;
    public final ActivationApi api;
    public final org.greenrobot.eventbus.EventBus bus;

    /**
     * Fixes the zone used for start dates, so the sent timestamp does not depend on the device's
     * default zone.
     */
    public static final TimeZone UTC_FORMAT_ZONE = TimeZone.getTimeZone("UTC");

    /**
     * Registers itself on the given bus during construction, so every handler below receives
     * events from then on. greenrobot's EventBus rejects registering the same object twice, and
     * nothing here unregisters it.
     */
    public ActivationSyncHandler(App app, ActivationApi api, org.greenrobot.eventbus.EventBus bus) {
        this.app = app;
        this.api = api;
        this.bus = bus;
        this.bus.register(this);
    }

    /**
     * Builds a VehicleFuelTypesTransaction with the id in the first slot and null in the second,
     * the reverse of updateActivation. After the write it posts BookingItemAction on the
     * process-wide default bus, not the injected one. A null id skips both the write and the
     * event. try-with-resources closes the Realm even if the transaction throws.
     */
    public static void deleteActivation(ActivationSyncHandler participant, Long activationId, Activation participantProcessResult) {
        if (activationId != null) {
            try (Realm realm = Realm.getDefaultInstance()) {
                realm.executeTransaction(new VehicleFuelTypesTransaction(activationId, null, 14, participantProcessResult));
            }
            org.greenrobot.eventbus.EventBus.getDefault().post(new BookingItemAction(null, 2));
        }
    }

    /**
     * Same flow as deleteActivation but with the id in the second slot. The activation may be
     * null, which is what setActivationPending passes when reviewState is false.
     */
    public static void updateActivation(Long activationId, Activation participantProcessResult) {
        if (activationId != null) {
            try (Realm realm = Realm.getDefaultInstance()) {
                realm.executeTransaction(new VehicleFuelTypesTransaction(null, activationId, 14, participantProcessResult));
            }
            org.greenrobot.eventbus.EventBus.getDefault().post(new BookingItemAction(null, 2));
        }
    }

    /**
     * Writes only the boolean through ParcelIntegerWriter and, unlike the two methods above, posts
     * no event afterwards.
     */
    public static void setActivationFlag(Long activationId, boolean reviewState) {
        if (activationId != null) {
            try (Realm realm = Realm.getDefaultInstance()) {
                realm.executeTransaction(new ParcelIntegerWriter(activationId, reviewState));
            }
        }
    }

    /**
     * Stores a PENDING activation started now when reviewState is true, otherwise passes no activation.
     */
    public static void setActivationPending(Long activationId, boolean reviewState) {
        if (activationId != null) {
            if (reviewState) {
                Activation activation = new Activation();
                // The start date is the device clock at call time, not any start date the caller
                // requested.
                activation.setStartDate(new Date());
                activation.setStatus("PENDING");
                updateActivation(activationId, activation);
            } else {
                updateActivation(activationId, null);
            }
        }
    }

    @org.greenrobot.eventbus.Subscribe
    public void onEvent(final ActivationCreateEvent activationCreateEvent) {

        // Stays null when the event has no start date, and null is then sent in that API position.
        String isoStartDate = null;
        if (activationCreateEvent.startDate != null) {
            // A new formatter is built on each call because SimpleDateFormat is not thread-safe.
            // Locale.US keeps the digits ASCII whatever the device locale. For example, 15:30
            // local time in a UTC-3 zone comes out with the time part T18:30:00Z, where Z is a
            // literal.
            SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
            fmt.setTimeZone(UTC_FORMAT_ZONE);
            isoStartDate = fmt.format(activationCreateEvent.startDate);
        }

        // The vehicle is marked pending before the request is enqueued, so local state already reads PENDING while
        // the call is in flight.
        ActivationCreateEvent r = activationCreateEvent;
        // Keyed by the event's vehicleId. A null vehicleId skips the local write, but the request
        // below is still sent.
        setActivationPending(r.vehicleId, true);

        // A null product is sent as a null product id rather than failing. The slot after
        // walletCardType is always null here.
        api.createActivation(
                r.latitude, r.longitude, r.locationId, r.quantity, r.zoneTypeId, isoStartDate,
                r.paymentMethodId, r.paymentType, r.product != null ? r.product.getId() : null, r.accuracy,
                r.vehicleId, r.imei, r.udid, r.reparking, r.fingerprintCode, r.redeemCode, r.token, r.tokenType,
                r.type, r.walletCardProcessor, r.walletCardType, null, r.deviceData, r.sdkTransactionId,
                r.sdkAppId, r.sdkReferenceNumber, r.sdkEphemeralPublicKey, r.messageVersion,
                r.microInsuranceProductId
        ).enqueue(new TaskHolder(18, this, activationCreateEvent));

    }


    @org.greenrobot.eventbus.Subscribe
    public void onEvent(final MicroInsuranceRequest microInsuranceRequest) {
        // Forwards the request's five fields unchanged, with no local Realm write before or after.
        api.submitMicroInsurance(
                microInsuranceRequest.id,
                microInsuranceRequest.microInsuranceProductId,
                microInsuranceRequest.enabled,
                microInsuranceRequest.preferredPaymentMethodId,
                microInsuranceRequest.preferredWallet
        ).enqueue(new TaskHolder(20, this, microInsuranceRequest));
    }


    @org.greenrobot.eventbus.Subscribe
    public void onEvent(final ExtensionPaymentRequest extensionPaymentRequest) {

        // Flags the activation locally before enqueueing. With a null activationId the flag is
        // skipped, but the extension request is still sent.
        setActivationFlag(extensionPaymentRequest.activationId, true);

        ExtensionPaymentRequest r = extensionPaymentRequest;
        // The wallet authorization amount is not part of the request; it is sent as null.
        api.extendActivation(
                r.activationId, r.paymentMethodId, r.paymentType,
                r.product != null ? r.product.getId() : null,
                r.imei, r.udid, r.fingerprintCode, r.redeemCode, r.token, r.tokenType,
                r.walletCardProcessor, r.walletCardType, null, r.deviceData,
                r.sdkTransactionId, r.sdkAppId, r.sdkReferenceNumber, r.sdkEphemeralPublicKey,
                r.messageVersion, r.microInsuranceProductId
        ).enqueue(new TaskHolder(21, this, extensionPaymentRequest));

    }

    @org.greenrobot.eventbus.Subscribe
    public void onEvent(final TimeValue timeValue) {
        // The event's time field is the only argument, and no local state changes.
        api.getActivation(timeValue.time).enqueue(new TaskHolder(19, this, timeValue));
    }

    @org.greenrobot.eventbus.Subscribe
    public void onEvent(final BalanceRequest balanceRequest) {
        // Funds are looked up by vehicleId together with imei and udid, all taken unchanged from
        // the event.
        api.getActivationFunds(balanceRequest.vehicleId, balanceRequest.imei, balanceRequest.udid).enqueue(new TaskHolder(23, this, balanceRequest));
    }

    @org.greenrobot.eventbus.Subscribe
    public void onEvent(final PrepareActivationEvent prepareActivationEvent) {
        api.prepareActivation(
                prepareActivationEvent.latitude,
                prepareActivationEvent.longitude,
                prepareActivationEvent.vehicleId,
                prepareActivationEvent.radius,
                prepareActivationEvent.address,
                prepareActivationEvent.number,
                prepareActivationEvent.neighborhood,
                prepareActivationEvent.complement
        ).enqueue(new TaskHolder(17, this, prepareActivationEvent));
    }

    @org.greenrobot.eventbus.Subscribe
    public void onEvent(final ActivationAddressEvent activationAddressesEvent) {
        api.getActivationAddresses(
                activationAddressesEvent.latitude,
                activationAddressesEvent.longitude,
                activationAddressesEvent.radius,
                activationAddressesEvent.searchText
        ).enqueue(new TaskHolder(24, this, activationAddressesEvent));
    }

    @org.greenrobot.eventbus.Subscribe
    public void onEvent(final StopActivationRequest stopActivationRequest) {
        // Only the id is sent. Unlike extension, nothing is written to Realm before the request.
        api.stopActivation(stopActivationRequest.id).enqueue(new TaskHolder(22, this, stopActivationRequest));
    }

    @org.greenrobot.eventbus.Subscribe
    public void onEvent(final CouponActivationCancelRequest couponActivationCancelRequest) {
        // Cancels by id alone, with no local state change.
        api.cancelCouponActivation(couponActivationCancelRequest.id).enqueue(new TaskHolder(15, this, couponActivationCancelRequest));
    }

    @org.greenrobot.eventbus.Subscribe
    public void onEvent(final BalanceItemContent heatMapEvent) {
        // The heat map call takes no arguments. The event travels only inside the TaskHolder.
        this.api.getHeatMap().enqueue(new TaskHolder(16, this, heatMapEvent));
    }


}
