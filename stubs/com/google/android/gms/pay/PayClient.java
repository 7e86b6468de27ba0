// Stand-in for the Google Pay passes API (com.google.android.gms:play-services-pay, not served), a
// device service: the passes API is never available on this host, so no pass is saved.
package com.google.android.gms.pay;

import android.app.Activity;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class PayClient {
    PayClient() {
    }

    /** The request types the availability check takes. */
    public @interface RequestType {
        int SAVE_PASSES = 2;
    }

    /** Always {@link PayApiAvailabilityStatus#NOT_ELIGIBLE}: there is no Google Pay here. */
    public Task<Integer> getPayApiAvailabilityStatus(@RequestType int requestType) {
        return Tasks.forResult(PayApiAvailabilityStatus.NOT_ELIGIBLE);
    }

    /** Saves nothing and starts no screen, so no result comes back under requestCode. */
    public void savePasses(String json, Activity activity, int requestCode) {
    }
}
