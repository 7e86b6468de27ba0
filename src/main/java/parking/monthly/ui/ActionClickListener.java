package parking.monthly.ui;

import android.view.View;

import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyDashboardActivity;
import br.com.dormerix.zonaazul.model.parking.monthly.Toast;

/**
 * The monthly-parking dashboard's toast click (mode 0): opens the credential the toast is about.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;
    public final Object extra;
    public final String message;

    public ActionClickListener(String message, ParkingMonthlyDashboardActivity target, Toast extra) {
        mode = 0;
        this.message = message;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        Object extra = this.extra;
        String message = this.message;
        Object target = this.target;
        switch (mode) {
            case 0:
                ParkingMonthlyDashboardActivity activity = (ParkingMonthlyDashboardActivity) target;
                Toast toast = (Toast) extra;
                // An empty message means no credential details are opened, so the click does
                // nothing.
                if (message.length() > 0) {
                    activity.openCredentialDetails(toast.getCredentialId());
                }
                return;
            // Modes 1 and 2 (Intercom's video block, another version's error report) are in
            // ActionClickListenerOtherVersion.java; nothing in this version creates them.
            default:
                return;
        }
    }
}
