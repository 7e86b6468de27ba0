/*
 * Deferred task for the legacy vehicle-selection sheet that reports an outcome to the sheet's
 * event listener. Mode 0 passes the selected vehicle id to onSelectId, and any other mode calls
 * onCancel. Listener and id are read when the task runs, and nothing happens without a listener.
 */
package app.ui.components;

public final class CallbackRunnable implements Runnable
{
    public final SelectVehicleLegacySheet target;
    public final int mode;

    public CallbackRunnable(SelectVehicleLegacySheet sheet, int mode)
    {
        this.mode = mode;
        this.target = sheet;
    }

    @Override
    public void run()
    {
        switch(this.mode)
        {
            case 0:
                if (this.target.eventListener != null) {
                    this.target.eventListener.onSelectId(this.target.selectedVehicleId);
                }
                break;

            default:
                if (this.target.eventListener != null) {
                    this.target.eventListener.onCancel();
                }
        }

    }
}
