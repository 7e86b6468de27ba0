/*
 * Client-side wrapper around the SMS retriever service binder. transact sends one parcel with a
 * call code, waits for the reply, and turns an exception written by the remote side into a throw.
 * Both parcels are recycled whether the call succeeds or fails.
 */
package smsretriever;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class SmsRetrieverApiProxy implements IInterface {
    public final IBinder remote;

    public SmsRetrieverApiProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    /**
     * The caller builds the request parcel, but this method recycles it, so it must not be used
     * after the call.
     */
    public final void transact(Parcel obtain, int i) {
        try {
            Parcel obtain2 = Parcel.obtain();
            try {
                this.remote.transact(i, obtain, obtain2, 0);
                obtain2.readException();
            } finally {
                obtain.recycle();
                obtain2.recycle();
            }
        } catch (Throwable thrown) {
            // Lets a checked exception from the binder propagate without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
