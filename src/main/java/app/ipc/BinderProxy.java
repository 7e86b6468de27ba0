/*
 * Client side of a binder interface: wraps a remote IBinder and sends blocking two-way
 * transactions, returning the reply parcel for the caller to read and recycle.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class BinderProxy implements BinderInterface, IInterface {
    public final IBinder remote;

    public BinderProxy(IBinder remote) {
        this.remote = remote;
    }

    /**
     * Always recycles request, so callers must not reuse it. On a RuntimeException, including one
     * rethrown by readException, the reply is recycled and the exception rethrown.
     */
    public final Parcel sendTransaction(Parcel request, int transactionCode) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(transactionCode, request, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            request.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }
}
