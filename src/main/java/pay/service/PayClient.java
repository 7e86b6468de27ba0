/*
 * Configures a binder client for the Play services pay service on top of BaseContainer and holds
 * no state of its own. Its overrides each return a constant: a version number, two true flags, the
 * bind action, the remote interface descriptor and the array of pay API features the client
 * declares. The n override turns a bound IBinder into a PayServiceProxy under that same
 * descriptor. ThirdPartyPayClient repeats this shape with a different action, descriptor, proxy
 * type and feature list.
 */
package pay.service;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import androidx.appcompat.widget.j4_2;

import connection.ConnectionCallbacks;
import connection.ConnectionFailedListener;

import features.StatusInfo;

import container.BaseContainer;

import app.creator.PayApiConstants;

public final class PayClient extends BaseContainer {

    /**
     * Passes all seven arguments unchanged to BaseContainer. The client adds no fields, so all of
     * its differences lie in the overrides below.
     */
    public PayClient(Context context, Looper looper, int clientId, j4_2 settings, ConnectionCallbacks callbacks, ConnectionFailedListener connectionFailedListener, int flags) {
        super(context, looper, clientId, settings, callbacks, connectionFailedListener, flags);
    }

    /**
     * Returns the fixed value 17895000, the same value ThirdPartyPayClient returns.
     */
    @Override
    public final int i() {
        return 17895000;
    }

    /**
     * Both y and w return true unconditionally, as they do in ThirdPartyPayClient.
     */
    @Override
    public final boolean y() {
        return true;
    }

    @Override
    public final boolean w() {
        return true;
    }

    /**
     * This action ends in BIND; ThirdPartyPayClient returns a THIRD_PARTY action instead, so the
     * two clients differ here.
     */
    @Override
    public final String v() {
        return "com.google.android.gms.pay.service.BIND";
    }

    /**
     * The same descriptor string appears twice in n. Keeping all three copies identical keeps the
     * local lookup and the proxy tied to this one interface.
     */
    @Override
    public final String u() {
        return "com.google.android.gms.pay.internal.IPayService";
    }

    @Override
    public final IInterface n(IBinder iBinder) {
        IInterface queryLocalInterface;
        // A null binder gives a null interface rather than a proxy around nothing.
        if (iBinder == null) {
            return null;
        }
        // Android's Binder returns a non-null local object only when the binder lives in this
        // process and had an interface attached under this descriptor.
        queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.pay.internal.IPayService");
        // A local PayServiceProxy is reused as it is. Any other result, including null or a local
        // object of another type, leads to a new PayServiceProxy that wraps the raw binder with
        // the descriptor and code 9.
        return (queryLocalInterface instanceof PayServiceProxy) ? (PayServiceProxy) queryLocalInterface : new PayServiceProxy(iBinder, "com.google.android.gms.pay.internal.IPayService", 9);
    }

    @Override
    public final StatusInfo[] q() {
        // Builds a new array on every call, so a caller that edits it changes no later result.
        // Each entry of ThirdPartyPayClient's list also appears here.
        return new StatusInfo[]{PayApiConstants.PAY, PayApiConstants.PAY_ATTESTATION_SIGNAL, PayApiConstants.PAY_CHANGE_SE_POSTPAID_DEFAULT_STATUS, PayApiConstants.PAY_FEATURE_CHECK, PayApiConstants.PAY_GET_CARD_CENTRIC_BUNDLE, PayApiConstants.PAY_GET_PASSES, PayApiConstants.PAY_GET_PAY_API_AVAILABILITY_STATUS, PayApiConstants.PAY_GET_SE_PREPAID_CARD, PayApiConstants.PAY_DEBIT_SE_PREPAID_CARD, PayApiConstants.PAY_GET_SPECIFIC_BULLETIN, PayApiConstants.PAY_GET_TRANSIT_CARDS, PayApiConstants.PAY_GET_WALLET_STATUS, PayApiConstants.PAY_GLOBAL_ACTIONS, PayApiConstants.PAY_GP3_SUPPORT, PayApiConstants.PAY_HOMESCREEN_BULLETINS, PayApiConstants.PAY_HOMESCREEN_SORTING, PayApiConstants.PAY_ONBOARDING, PayApiConstants.PAY_PASSES_NOTIFICATIONS, PayApiConstants.PAY_PASSES_FIELD_UPDATE_NOTIFICATIONS, PayApiConstants.PAY_PAY_CAPABILITIES, PayApiConstants.PAY_PAYMENT_METHOD, PayApiConstants.PAY_PAYMENT_METHOD_ACTION_TOKENS, PayApiConstants.PAY_PAYMENT_METHOD_SERVER_ACTION, PayApiConstants.PAY_REQUEST_MODULE, PayApiConstants.PAY_REVERSE_PURCHASE, PayApiConstants.PAY_SAVE_PURCHASED_CARD, PayApiConstants.PAY_SAVE_PASSES, PayApiConstants.PAY_SAVE_PASSES_JWT, PayApiConstants.PAY_SETTINGS, PayApiConstants.PAY_SYNC_BUNDLE, PayApiConstants.PAY_TRANSACTIONS, PayApiConstants.PAY_SYNC_TRANSACTION_BY_ID, PayApiConstants.PAY_UPDATE_BUNDLE_WITH_CLIENT_SETTINGS, PayApiConstants.PAY_CLOCK_SKEW_MILLIS, PayApiConstants.PAY_SE_POSTPAID_TRANSACTIONS, PayApiConstants.PAY_SE_PREPAID_TRANSACTIONS, PayApiConstants.PAY_GET_CLOCK_SKEW_MILLIS, PayApiConstants.PAY_API_FEATURE, PayApiConstants.PAY_WEAR_PAYMENT_METHODS, PayApiConstants.PAY_WEAR_CLOSED_LOOP_CARDS, PayApiConstants.PAY_PERFORM_WEAR_OPERATION, PayApiConstants.PAY_DELETE_SE_PREPAID_CARD, PayApiConstants.PAY_TRANSIT_ISSUER_TOS, PayApiConstants.PAY_TOPUP_SE_PREPAID_CARD, PayApiConstants.PAY_GET_SE_MFI_PREPAID_CARDS, PayApiConstants.PAY_GET_LAST_USER_PRESENT_TIMESTAMP, PayApiConstants.PAY_MDOC, PayApiConstants.PAY_GET_SE_FEATURE_READINESS_STATUS, PayApiConstants.PAY_RECOVER_SE_CARD, PayApiConstants.PAY_SET_WALLET_ITEM_SURFACING, PayApiConstants.PAY_SET_SE_TRANSIT_DEFAULT, PayApiConstants.PAY_GET_WALLET_BULLETINS, PayApiConstants.PAY_PROVISION_SE_PREPAID_CARD, PayApiConstants.PAY_MARK_TOS_ACCEPTED_FOR_PARTNER, PayApiConstants.PAY_MSE_OPERATION, PayApiConstants.PAY_LIST_COMMUTER_PASS_RENEWAL_OPTIONS_FOR_SE_PREPAID_CARD, PayApiConstants.PAY_RENEW_COMMUTER_PASS_FOR_SE_PREPAID_CARD, PayApiConstants.PAY_CLEAR_BULLETIN_INTERACTION_FOR_DEV, PayApiConstants.PAY_GET_PENDING_INTENT_FOR_WALLET_ON_WEAR, PayApiConstants.PAY_GET_PREDEFINED_ROTATING_BARCODE_VALUES, PayApiConstants.PAY_GET_MDL_REFRESH_TIMESTAMPS, PayApiConstants.PAY_PERFORM_ID_CARD_OPERATION, PayApiConstants.PAY_STORE_MDL_REFRESH_TIMESTAMP, PayApiConstants.PAY_BLOCK_CLOSED_LOOP_CARDS, PayApiConstants.PAY_DELETE_DATA_FOR_TESTS, PayApiConstants.PAY_MOVE_CARD_ON_OTHER_DEVICE, PayApiConstants.PAY_PERFORM_CLOSED_LOOP_OPERATION, PayApiConstants.PAY_GET_CALLOUTS, PayApiConstants.PAY_PERFORM_GW4_OPERATION, PayApiConstants.PAY_GET_MDOC_CREDENTIAL_PENDING_INTENT, PayApiConstants.PAY_GET_IMAGES_FOR_VALUABLE, PayApiConstants.PAY_SAVE_IMAGES_FOR_VALUABLE, PayApiConstants.PAY_PERFORM_EMONEY_CARD_OPERATION, PayApiConstants.PAY_NOTIFY_CARD_TAP_EVENT, PayApiConstants.PAY_SET_LOGGING_SESSION_ID, PayApiConstants.PAY_CHECK_READINESS_FOR_EMONEY, PayApiConstants.PAY_PUSH_EMONEY_CARD, PayApiConstants.PAY_NOTIFY_EMONEY_CARD_STATUS_UPDATE, PayApiConstants.PAY_PERFORM_PIX_OPERATION};
    }
}
