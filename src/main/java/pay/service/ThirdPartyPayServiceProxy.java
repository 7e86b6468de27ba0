/*
 * Binder proxy for the third-party pay service; it passes the binder, descriptor and code to
 * Binder2.
 */
package pay.service;

import android.os.IBinder;

import app.creator.Binder2;

public final class ThirdPartyPayServiceProxy extends Binder2 {
    public ThirdPartyPayServiceProxy(IBinder iBinder, String str, int code) {
        super(iBinder, str, code);
    }
}
