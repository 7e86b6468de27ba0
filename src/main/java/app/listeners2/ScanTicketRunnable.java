/*
 * Deferred task for the ticket scan screen. Action 0 sets the activity's scanning flag to false,
 * and any other code opens the ticket.
 */
package app.listeners2;

import br.com.dormerix.zonaazul.activity.EstaparPayScanTicketActivity;

public final class ScanTicketRunnable implements Runnable {
    public final int action;
    public final EstaparPayScanTicketActivity activity;

    public ScanTicketRunnable(EstaparPayScanTicketActivity instance, int action) {
        this.action = action;
        this.activity = instance;
    }

    @Override
    public final void run() {
        int action = this.action;
        EstaparPayScanTicketActivity estaparPayScanTicketActivity = this.activity;
        switch (action) {
            case 0: {
                estaparPayScanTicketActivity.scanning.set(false);
                return;
            }
            default: {
                estaparPayScanTicketActivity.openTicket();
                return;
            }
        }
    }
}
