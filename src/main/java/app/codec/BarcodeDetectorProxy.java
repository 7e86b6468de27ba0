/*
 * Requests a new barcode detector over a binder and returns the binder from the reply as a
 * FabClickAction. newDetector writes a detector wrapper and options into a parcel from
 * createParcel, then sends it through transactAndReadReply; the constructor passes the binder,
 * descriptor and code on to Binder2.
 */
package app.codec;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import ak.Binder2;
import zi.ObjectWrapper;

public final class BarcodeDetectorProxy extends Binder2 implements ListParcelWriter {

    public final FabClickAction newDetector(ObjectWrapper wrapper, DetectorOptions options) {
        Parcel parcel = createParcel();
        parcel.writeStrongBinder(wrapper);
        // The 1 is the usual AIDL marker for a non-null parcelable, and options.writeToParcel
        // follows it, so options must not be null.
        parcel.writeInt(1);
        options.writeToParcel(parcel, 0);
        Parcel reply = transactAndReadReply(parcel, 1);
        IBinder binder = reply.readStrongBinder();
        FabClickAction result;
        if (binder == null) {
            result = null;
        } else {
            // A binder from the same process gives back its local object, which is used as is.
            // Otherwise, or when that object is not a FabClickAction, the binder is wrapped in a
            // new FabClickAction with code 8. A null binder in the reply gives a null result.
            IInterface iface = binder.queryLocalInterface("com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetector");
            if (iface instanceof FabClickAction) {
                result = (FabClickAction) iface;
            } else {
                result = new FabClickAction(binder, "com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetector", 8);
            }
        }
        // The reply is recycled only after its binder has been read.
        reply.recycle();
        return result;
    }

    public BarcodeDetectorProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
