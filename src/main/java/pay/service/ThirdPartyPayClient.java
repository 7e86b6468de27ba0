/*
 * Configures a binder client for the Play services third-party pay service on BaseContainer. It
 * mirrors PayClient except for the action, the descriptor, the proxy type and a ten-entry feature
 * list. n wraps a bound IBinder in a ThirdPartyPayServiceProxy.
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

public final class ThirdPartyPayClient extends BaseContainer {

    public ThirdPartyPayClient(Context context, Looper looper, int clientId, j4_2 settings, ConnectionCallbacks callbacks, ConnectionFailedListener connectionFailedListener, int flags) {
        super(context, looper, clientId, settings, callbacks, connectionFailedListener, flags);
    }

    /**
     * Returns 17895000, and y and w return true; these are the same constants PayClient returns.
     */
    @Override
    public final int i() {
        return 17895000;
    }

    @Override
    public final boolean y() {
        return true;
    }

    @Override
    public final boolean w() {
        return true;
    }

    @Override
    public final String v() {
        return "com.google.android.gms.pay.service.THIRD_PARTY";
    }

    @Override
    public final String u() {
        return "com.google.android.gms.pay.internal.IThirdPartyPayService";
    }

    @Override
    public final IInterface n(IBinder iBinder) {
        IInterface queryLocalInterface;
        if (iBinder == null) {
            return null;
        }
        // Reuses a local ThirdPartyPayServiceProxy when the binder is in-process under this
        // descriptor. Otherwise it wraps the binder in a new proxy with code 9; a null binder
        // gives null.
        queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.pay.internal.IThirdPartyPayService");
        return (queryLocalInterface instanceof ThirdPartyPayServiceProxy) ? (ThirdPartyPayServiceProxy) queryLocalInterface : new ThirdPartyPayServiceProxy(iBinder, "com.google.android.gms.pay.internal.IThirdPartyPayService", 9);
    }

    @Override
    public final StatusInfo[] q() {
        // Returns a new array on each call, and every entry here also appears in PayClient's list.
        return new StatusInfo[]{PayApiConstants.PAY_GET_PAY_API_AVAILABILITY_STATUS, PayApiConstants.PAY_SAVE_PASSES, PayApiConstants.PAY_SAVE_PASSES_JWT, PayApiConstants.PAY_SYNC_BUNDLE, PayApiConstants.PAY_GET_PENDING_INTENT_FOR_WALLET_ON_WEAR, PayApiConstants.PAY_GET_MDOC_CREDENTIAL_PENDING_INTENT, PayApiConstants.PAY_NOTIFY_CARD_TAP_EVENT, PayApiConstants.PAY_CHECK_READINESS_FOR_EMONEY, PayApiConstants.PAY_PUSH_EMONEY_CARD, PayApiConstants.PAY_NOTIFY_EMONEY_CARD_STATUS_UPDATE};
    }
}
