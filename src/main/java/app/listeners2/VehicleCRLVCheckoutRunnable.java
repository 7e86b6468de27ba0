package app.listeners2;

import br.com.dormerix.zonaazul.activity.VehicleCRLVCheckoutActivity;

/**
 * Modes:
 * <ul>
 * <li><b>0: Update the checkout without the flag</b></li>
 * <li><b>1: Go to the pre-checkout step</b></li>
 * <li><b>2: Update the checkout with the flag</b></li>
 * <li><b>Other: Update the checkout without the flag</b></li>
 * </ul>
 */
public final class VehicleCRLVCheckoutRunnable implements Runnable {

    public final int mode;
    public final VehicleCRLVCheckoutActivity activity;

    public VehicleCRLVCheckoutRunnable(VehicleCRLVCheckoutActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {

        switch (mode) {

            case 0:
                activity.continueFlow(false);

                break;

            // Sets the step to PRE_CHECKOUT before reloading, so the load uses that step.
            case 1:
                activity.setNextStep("PRE_CHECKOUT");
                activity.continueFlow(false);

                break;

            case 2:
                activity.continueFlow(true);

                break;

            // Unknown modes behave like mode 0.
            default:
                activity.continueFlow(false);

                break;
        }
    }
}
