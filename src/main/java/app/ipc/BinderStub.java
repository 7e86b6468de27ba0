/*
 * Abstract service-side base that joins Binder with the shared interface; stubFlags is fixed at 0.
 */
package app.ipc;

import android.os.Binder;
import android.os.IInterface;

public abstract class BinderStub extends Binder implements BinderInterface, IInterface {
    public static final int stubFlags;

    static {
        stubFlags = 0;
    }
}
