// Stand-in for the Google Pay passes API (com.google.android.gms:play-services-pay, not served), a
// device service: the passes API is never available on this host, so no pass is saved.
package com.google.android.gms.pay;

import android.app.Activity;

public final class Pay {
    private Pay() {
    }

    public static PayClient getClient(Activity activity) {
        return new PayClient();
    }
}
