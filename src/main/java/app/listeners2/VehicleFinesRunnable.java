/*
 * Deferred task for VehicleFinesActivity, chosen by variant. Variant 0 checks the order status
 * with false, variant 1 calls onLocationRefreshed with the activity's pendingPixApproved flag, and
 * any other value calls onLocationRefreshed(false).
 */
package app.listeners2;

import br.com.dormerix.zonaazul.activity.VehicleFinesActivity;

public final class VehicleFinesRunnable implements Runnable {

    public final int variant;
    public final VehicleFinesActivity activity;

    public VehicleFinesRunnable(VehicleFinesActivity activity, int i) {
        this.variant = i;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (variant) {
            case 0:
                int i = VehicleFinesActivity.ZERO_INDEX;
                activity.checkOrderStatus(false);
                return;

            case 1:
                // pendingPixApproved is read when the task runs, not when it is built, so a change
                // made after the task was queued still takes effect.
                activity.onLocationRefreshed(activity.pendingPixApproved);
                return;

            default:
                int i2 = VehicleFinesActivity.ZERO_INDEX;
                activity.onLocationRefreshed(false);
                return;
        }
    }
}
