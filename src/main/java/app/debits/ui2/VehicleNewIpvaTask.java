/*
 * Runs one VehicleNewIpvaActivity action as a Runnable. Kind 0 handles a payment result with false
 * and kind 1 refetches debits. Any other kind also refetches, but may first show progress.
 */
package app.debits.ui2;

import br.com.dormerix.zonaazul.activity.debits.VehicleNewIpvaActivity;

public final class VehicleNewIpvaTask implements Runnable {
    public final int kind;
    public final VehicleNewIpvaActivity activity;

    public VehicleNewIpvaTask(VehicleNewIpvaActivity vehicleNewIpvaActivity, int kind) {
        this.kind = kind;
        this.activity = vehicleNewIpvaActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        VehicleNewIpvaActivity vehicleNewIpvaActivity = this.activity;
        switch (i) {
            case 0: {
                int defaultState = VehicleNewIpvaActivity.DEFAULT_STATE;
                vehicleNewIpvaActivity.handlePaymentResult(false);
                return;
            }
            case 1: {
                int defaultState = VehicleNewIpvaActivity.DEFAULT_STATE;
                vehicleNewIpvaActivity.requestDebits(false);
                return;
            }
            default:
                // Progress is shown only while find holds false, and the refetch runs in both
                // cases. A null value in find throws NullPointerException when it is unboxed.
                if (!((Boolean) vehicleNewIpvaActivity.find.getValue())) {
                    vehicleNewIpvaActivity.showProgress();
                }
                vehicleNewIpvaActivity.requestDebits(false);
                return;
        }
    }
}
