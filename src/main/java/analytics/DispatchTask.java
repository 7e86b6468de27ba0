/*
 * Runs one Tracker action on the controller's delegate: kind 0 runs the scheduled dispatch, and
 * any other kind dispatches with a null first argument and the last recorded dispatch time.
 */
package analytics;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final DispatchController controller;

    public DispatchTask(DispatchController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((Tracker) this.controller.delegate).runScheduledDispatch();
                return;
            default: {
                Tracker tracker = (Tracker) this.controller.delegate;
                tracker.dispatchInternal(null, tracker.lastDispatchTime);
                return;
            }
        }
    }
}
