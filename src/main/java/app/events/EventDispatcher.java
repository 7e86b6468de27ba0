/*
 * Bridges the event bus and the API. Handlers read an event's fields, call an ApiService method
 * and enqueue the call with a callback. EventBus picks the handler by the posted event's class, so
 * a new request needs a new event type and a matching onEvent overload. The three final fields are
 * shared by all handlers. Most callbacks get this dispatcher and the original event, but
 * CodecHelper gets only an integer and TaggedDelegate gets the dispatcher and an integer. Only the
 * Firebase token handler also reads the cached user and SharedPreferences before it decides
 * whether to send.
 */
package app.events;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import api.ApiService;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.cache.VehicleRepository;
import app.delegate.TaggedDelegate;
import app.mediacodec.CodecHelper;
import app.util2.AppUtils;
import br.com.dormerix.zonaazul.App;
import br.com.dormerix.zonaazul.model.User;
import br.com.dormerix.zonaazul.model.VehicleBody;

import java.lang.reflect.Field;
import java.util.HashMap;

public final class EventDispatcher {

    /**
     * These are set once in the constructor and read by the handlers below: api by the request
     * handlers, and app by the token check.
     */
    public final EventBus eventBus;
    public final ApiService api;
    public final App app;

    public EventDispatcher(App app, ApiService api, EventBus eventBus) {
        this.app = app;
        this.api = api;
        this.eventBus = eventBus;
        // Registration comes after every field is assigned, so a handler that runs right away
        // finds api and app already set. Without this call, no onEvent method here would receive
        // events.
        eventBus.register(this);
    }

    /* REQUESTS */

    @Subscribe public void onEvent(FirebaseTokenEvent event) {
        // With no cached user the id falls back to 0, but the userExists check below then skips
        // sending, so 0 is only used in the preference lookup.
        User user = VehicleRepository.getUser();
        boolean userExists = user != null;
        long idUserSaved =  userExists ? user.getId() :0;
        String token = event.token;
        SharedPreferences preferences = app.getApplicationContext().getSharedPreferences("LOGOUT_PREFS_DOCUMENT", Context.MODE_PRIVATE);
        // The last sent token is looked up per user, so user 42 reads
        // TOKEN_FIREBASE_NATIONAL_SAVED_42. A missing entry yields null, which a non-null token
        // never equals, so the first token seen for a user is sent.
        String tokenNationalSaved = preferences.getString("TOKEN_FIREBASE_NATIONAL_SAVED_" + idUserSaved,null);

        if (userExists && !token.equals(tokenNationalSaved)) {
            // The token goes to AppUtils before the request is enqueued. FirebaseTokenCallback
            // also receives the user id, the token and the event.
            AppUtils.saveFirebaseToken(app, idUserSaved, token);
            Log.i("ApiClient: ", "sendFirebaseToken: " + token);

            // Sends the event's appVersion value, the fixed platform string ANDROID and the token.
            this.api.sendFirebaseToken(event.appVersion, "ANDROID", event.token).enqueue(
                    new FirebaseTokenCallback(this, idUserSaved, token, event)
            );
        }
    }

    @Subscribe public void onEvent(ProfileHelper event) {
        // Like the handlers that follow, this one returns once the call is enqueued. The result
        // reaches the ResponseCallback later, and that callback keeps this dispatcher and the
        // event.
        this.api.getProfile(event.user).enqueue(
                new ResponseCallback(10, this, event)
        );
    }

    @Subscribe public void onEvent(DashboardRequestEvent event) {
        this.api.get().enqueue(
                new ResponseCallback(11, this, event)
        );
    }

    @Subscribe public void onEvent(EmptyEvent event) {
        this.api.sendEmpty().enqueue(
                new ResponseCallback(12, this, event)
        );
    }

    @Subscribe public void onEvent(CardRefreshEvent event) {
        this.api.refreshCards().enqueue(
                new ResponseCallback(13, this, event)
        );
    }

    @Subscribe public void onEvent(VehicleEvent event) {
        this.api.sendVehicle(event.vehicle).enqueue(
                new ResponseCallback(14, this, event)
        );
    }

    @Subscribe public void onEvent(VehicleBodyEvent event) {
        VehicleBody vehicleBody = event.vehicleBody;
        // Only the body's fields that are set and not empty are sent
        HashMap<String, Object> map = new HashMap<>();
        // getDeclaredFields covers only fields declared by the body's runtime class, not inherited
        // ones; setAccessible lets private fields be read.
        for (Field field : vehicleBody.getClass().getDeclaredFields()) {
            field.setAccessible(true);
            try {
                // Map keys are the Java field names. For example, fields a = "X", b = "" and c =
                // null give the one-entry map {a=X}; a non-String value is kept whenever it is
                // non-null.
                if (field.get(vehicleBody) != null && !"".equals(field.get(vehicleBody))) {
                    map.put(field.getName(), field.get(vehicleBody));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The boxed id is unboxed into a long, so the event must carry a non-null vehicleId.
        long vehicleId = event.vehicleId;
        this.api.updateVehicle(vehicleId, map).enqueue(
                new ResponseCallback(15, this, event)
        );
    }

    @Subscribe
    public void onEvent(VehicleRemoveRequest event) {
        this.api.sendTimestamp(event.timestamp).enqueue(
                new ResponseCallback(16, this, event)
        );
    }

    @Subscribe
    public void onEvent(DocumentEmailValidationRequest event) {
        this.api.sendKeyValue(event.key, event.value).enqueue(
                new ResponseCallback(17, this, event)
        );
    }

    @Subscribe
    public void onEvent(EmptyMarker event) {
        // ResponseCallback3 is used here and in several later handlers in place of
        // ResponseCallback; both take an integer, this dispatcher and the event.
        this.api.requestEmptyMarker().enqueue(
                new ResponseCallback3(24, this, event)
        );
    }

    @Subscribe
    public void onEvent(ParamMap event) {
        this.api.sendParams(
                event.params
        ).enqueue(
                new ResponseCallback3(25, this, event)
        );
    }

    @Subscribe
    public void onEvent(UserSession event) {
        this.api.updateUser(
                event.token,
                event.user
        ).enqueue(
                new ResponseCallback(0, this, event)
        );
    }

    @Subscribe
    public void onEvent(IntHolder event) {
        // CodecHelper gets only the integer 9, not this dispatcher or the event, and the reset
        // handler below passes the same 9.
        this.api.sendIntValue(
                event.value
        ).enqueue(
                new CodecHelper(9)
        );
    }

    @Subscribe
    public void onEvent(ResetEvent event) {
        this.api.reset(true).enqueue(
                new CodecHelper(9)
        );
    }

    @Subscribe public void onEvent(BaseEventC event) {
        throw null;
    }

    @Subscribe
    public void onEvent(Label event) {
        this.api.sendLabel(
                event.value
        ).enqueue(
                new ResponseCallback3(26, this, event)
        );
    }

    @Subscribe
    public void onEvent(TextValue event) {
        this.api.sendText(
                event.text
        ).enqueue(
                new ResponseCallback3(27, this, event)
        );
    }

    @Subscribe
    public void onEvent(AddressRequestEvent event) {
        this.api.getAddress().enqueue(
                new ResponseCallback3(28, this, event)
        );
    }

    @Subscribe
    public void onEvent(UserAddressHolder event) {
        this.api.saveAddress(
                event.address
        ).enqueue(
                new ResponseCallback3(29, this, event)
        );
    }

    @Subscribe
    public void onEvent(UserAddressUpdateRequest event) {
        this.api.updateAddress(
                event.address
        ).enqueue(
                new ResponseCallback(1, this, event)
        );
    }

    @Subscribe
    public void onEvent(BaseEvent3 event) {
        // TaggedDelegate is given the dispatcher and 23 but not the event instance.
        this.api.requestBase().enqueue(
                new TaggedDelegate(this, 23)
        );
    }

    @Subscribe
    public void onEvent(ValueFlag event) {
        this.api.sendValue(
                event.text
        ).enqueue(
                new ResponseCallback(2, this, event)
        );
    }

    @Subscribe
    public void onEvent(ResendOtpHolder event) {
        this.api.resendOtp(
                event.resendOtp
        ).enqueue(
                new ResponseCallback(3, this, event)
        );
    }

    @Subscribe
    public void onEvent(OtpHolder event) {
        this.api.validateOtp(
                event.otp
        ).enqueue(
                new ResponseCallback(4, this, event)
        );
    }

    @Subscribe
    public void onEvent(TrustedDeviceSheetRequest event) {
        this.api.sendToken(
                event.token
        ).enqueue(
                new ResponseCallback(5, this, event)
        );
    }

    @Subscribe
    public void onEvent(IdNameEvent event) {
        this.api.updateName(
                event.id,
                event.name
        ).enqueue(
                new ResponseCallback(6, this, event)
        );
    }

    @Subscribe
    public void onEvent(FingerprintValidateRequest event) {
        // Eight device and user values are passed by position, so their order must match the
        // ApiService method's parameters.
        this.api.validateFingerprint(
                event.userId,
                event.deviceId,
                event.fingerprint,
                event.model,
                event.brand,
                event.osVersion,
                event.appVersion,
                event.locale
        ).enqueue(
                new ResponseCallback(7, this, event)
        );
    }

    @Subscribe
    public void onEvent(PaymentRequestEvent event) {
        // Seven payment values are passed by position, in the order the API method declares them.
        this.api.requestPayment(
                event.vehicleId,
                event.amount,
                event.orderId,
                event.code,
                event.discount,
                event.quantity,
                event.total
        ).enqueue(
                new ResponseCallback(8, this, event)
        );
    }

    @Subscribe
    public void onEvent(AssociatePromotionCodeEvent event) {
        this.api.sendTokenRequest(
                event.token
        ).enqueue(
                new ResponseCallback(9, this, event)
        );
    }
}
