/*
 * Builds BitmapDescriptor objects by sending a bitmap or a LayerOptions through the static factory
 * binder, then wrapping the object handle the reply carries. Both methods need factory to be set
 * first, and to be a BitmapFactoryStub, because they cast it. Both log a RemoteException and
 * return null.
 */
package app.codec;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.RemoteException;
import atd.w.Logger2;
import ek.BitmapDescriptor;
import ek.LayerOptions;
import com.google.android.gms.common.internal.Preconditions;
import tj.BitmapFactoryApi;
import tj.BitmapFactoryStub;
import tj.ParcelConstants;
import zi.ObjectWrapper;
import zi.ObjectWrapperHandle;

public abstract class BitmapDescriptorFactory {

    /**
     * This is set from outside the class. While it is null, each call fails the precondition check
     * with a NullPointerException.
     */
    public static BitmapFactoryApi factory;

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        // This check sits outside the try, so a null image ends in an exception instead of the
        // null return.
        Preconditions.checkNotNull(image, "image must not be null");
        try {
            BitmapFactoryApi facade = BitmapDescriptorFactory.factory;
            Preconditions.checkNotNull(facade, "IBitmapDescriptorFactory is not initialized");
            BitmapFactoryStub stub = (BitmapFactoryStub) facade;
            Parcel parcel = stub.createParcel();
            ParcelConstants.writeTo(parcel, image);
            // Bitmaps go out with transaction code 6 and options with code 8. In both methods the
            // reply is recycled only after the handle has been read.
            Parcel reply = stub.transactForParcel(parcel, 6);
            ObjectWrapperHandle handle = ObjectWrapper.asHandle(reply.readStrongBinder());
            reply.recycle();
            return new BitmapDescriptor(handle);
        } catch (RemoteException e) {
            Logger2.log(e);
            return null;
        }
    }

    public static BitmapDescriptor fromOptions(LayerOptions options) {
        try {
            BitmapFactoryApi facade = BitmapDescriptorFactory.factory;
            Preconditions.checkNotNull(facade, "IBitmapDescriptorFactory is not initialized");
            BitmapFactoryStub stub = (BitmapFactoryStub) facade;
            Parcel parcel = stub.createParcel();
            ParcelConstants.writeTo(parcel, options);
            Parcel reply = stub.transactForParcel(parcel, 8);
            ObjectWrapperHandle handle = ObjectWrapper.asHandle(reply.readStrongBinder());
            reply.recycle();
            return new BitmapDescriptor(handle);
        } catch (RemoteException e) {
            Logger2.log(e);
            return null;
        }
    }
}
