/*
 * A Runnable for FuelingCodeActivity: _id 0 calls refresh.
 */
package app.factory;

import br.com.dormerix.zonaazul.activity.fuel.FuelingCodeActivity;

import location.Geocoder;

public final class FuelingCodeRunnable implements Runnable {
    public final FuelingCodeActivity activity;
    public final int _id;

    public FuelingCodeRunnable(FuelingCodeActivity activity, int id) {
        this._id = id;
        this.activity = activity;
    }

    @Override
    public final void run() {
        if(this._id != 0) {
            // Any other _id first removes the queued timeoutRunnable from the handler so it does
            // not also run, then asks the geocoder, when present, to reply to a
            // FuelingCodeCallback.
            this.activity.handler.removeCallbacks(this.activity.timeoutRunnable);
            Geocoder geocoder = this.activity.geocoder;
            if(geocoder != null) {
                geocoder.request(new FuelingCodeCallback(this.activity, 0), false);
            }
            return;
        }
        this.activity.refresh();
    }
}
