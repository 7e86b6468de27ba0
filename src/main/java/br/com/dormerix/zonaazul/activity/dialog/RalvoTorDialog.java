/*
 * Builds a traffic restriction alert that names a vehicle's plate, taken from a nested Bundle
 * extra or else from the repository's selected vehicle. The plate is wrapped in a font tag
 * coloured for the theme and inserted into one of two strings picked by a stored flag. Back
 * presses are ignored.
 */
package br.com.dormerix.zonaazul.activity.dialog;

import android.os.Build;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import app.binding.RalvoTorDialogBinding;
import app.cache.ThemeUtils;
import app.cache.VehicleRepository;
import app.listeners2.BaseActivity;
import app.productbuy.listeners.ActionClickListener;
import app.util2.AppUtils;

import br.com.dormerix.zonaazul.model.Vehicle;
import br.com.jalravo.ftz.R;

public final class RalvoTorDialog extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RalvoTorDialogBinding binding = DataBindingUtil.setContentView(this, R.layout.dialog_traffic_restriction);
        Bundle bundleExtra = getIntent().getBundleExtra("BUNDLE_VEHICLE_EXTRA");
        Vehicle vehicle;
        if (bundleExtra != null) {
            // The class loader must be set before unparcelling so that the Bundle can rebuild a
            // Vehicle.
            bundleExtra.setClassLoader(Vehicle.class.getClassLoader());
            // The typed getParcelable overload exists from API 33 on
            vehicle = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                    ? bundleExtra.getParcelable("VEHICLE_EXTRA", Vehicle.class)
                    : bundleExtra.getParcelable("VEHICLE_EXTRA");
        } else {
            vehicle = null;
        }

        if (vehicle == null) {
            vehicle = VehicleRepository.getSelectedVehicle(this);
        }

        boolean isDarkTheme = ThemeUtils.isDarkTheme(this);

        String plateColor = "<font color=\"",
                plate = "\">";

        if (isDarkTheme) plateColor += "#FFFFFF";
        else plateColor += "#000000";

        // With no vehicle the plate text is empty, giving <font color="#000000"></font> in the
        // light theme.
        plate += (vehicle != null ? vehicle.getRegistrationPlate() : "") + "</font>";
        plate = plateColor + plate;

        // The flag in "PREFS_UTILS" defaults to false, which selects the plain alert text; the
        // HTML fragment is the format argument.
        binding.setMessage(getString(AppUtils.getPrefs(this,"PREFS_UTILS").getBoolean("ROLE_TRAFFIC_RESTRICTION_EXTRA",false) ? R.string.traffic_restriction_alert_extra_text : R.string.traffic_restriction_alert_text, plate));
        binding.btnOk.setOnClickListener(new ActionClickListener(this, 4));
    }

    @Override
    public final void onBackPressed() {
        // Ignore back presses.
    }
}
