/*
 * BaseContainer subclass that describes the SMS retriever service. It supplies the interface
 * descriptor, the action used to start the service, a minimum APK version, a Google Play services
 * requirement and the feature list. It also turns the service's binder into a proxy. The base
 * class drives when each of these is called.
 */
package smsretriever;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import androidx.appcompat.widget.j4_2;

import features.StatusInfo;

import apiclient.ConnectionCallbacks;
import apiclient.ConnectionFailedListener;

import services.BaseContainer;

public final class SmsRetrieverServiceClient extends BaseContainer {
    public SmsRetrieverServiceClient(Context context, Looper looper, int serviceId, j4_2 settings, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener onConnectionFailedListener, int mode) {
        super(context, looper, serviceId, settings, connectionCallbacks, onConnectionFailedListener, mode);
    }

    @Override
    public final String getServiceDescriptor() {
        // Must match the descriptor looked up in createServiceInterface, or local lookups there
        // will not find the interface.
        return "com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService";
    }

    @Override
    public final int getMinApkVersion() {
        return 12451000;
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.auth.api.phone.service.SmsRetrieverApiService.START";
    }

    @Override
    public final boolean requiresGooglePlayServices() {
        return true;
    }

    @Override
    public final StatusInfo[] getApiFeatures() {
        return SmsRetrieverFeatures.features;
    }

    /**
     * A null binder yields null. A local interface of the proxy type is reused, and any other
     * binder gets wrapped in a new SmsRetrieverApiProxy.
     */
    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // A same-process service returns its own object here; any other result, including null,
        // means the binder is remote.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService");
        return (queryLocalInterface instanceof SmsRetrieverApiProxy) ? (SmsRetrieverApiProxy) queryLocalInterface : new SmsRetrieverApiProxy(iBinder);
    }
}
