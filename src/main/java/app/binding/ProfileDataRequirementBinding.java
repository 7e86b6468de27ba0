/*
 * Holds the views of the profile-data requirement screen and writes three inputs into them through
 * setters. setUserRegister toggles the vehicle button, setVehicle writes the plate and
 * setDashboard writes the subtitle. Each setter updates its own view at once, so they can be
 * called in any order and repeated. The debit and regularization blocks are wrapped in Card
 * objects, so each block's pay and info buttons are reached separately even though both blocks use
 * the same button ids.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import br.com.dormerix.zonaazul.model.Dashboard;
import br.com.dormerix.zonaazul.model.Vehicle;
import br.com.dormerix.zonaazul.view.LoadingView;
import br.com.dormerix.zonaazul.view.SelectVehicleBottomSheet;
import br.com.dormerix.zonaazul.view.appBar.CustomAppBarHelp;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/activity_profile_data_requirement (ProfileDataRequirementActivity): the
 * requirement's text, the selected vehicle and the debit and regularization cards with their pay
 * and info buttons. A user-register requirement shows no vehicle part.
 */
public class ProfileDataRequirementBinding extends RowBinding {

    /** A requirement card with its pay and info buttons. */
    public static final class Card {
        public final View root;
        public final View payButton;
        public final View infoButton;

        /**
         * The buttons are searched under this card's root only, which keeps the two cards' same-id
         * buttons apart. The root must not be null, or the lookups throw NullPointerException.
         */
        Card(View root) {
            this.root = root;
            payButton = root.findViewById(R.id.pay_button);
            infoButton = root.findViewById(R.id.info_button);
        }
    }

    public final CustomAppBarHelp appBar;
    public final View content;
    public final TextView descriptionText;
    public final TextView plateText;
    public final View vehicleButton;
    public final Card debitLayout;
    public final Card regularizationLayout;
    public final SelectVehicleBottomSheet selectVehicleBottomSheet;
    public final LoadingView loadingView;

    private boolean userRegister;
    private Vehicle vehicle;
    private Dashboard dashboard;

    public ProfileDataRequirementBinding(DataBindingComponent component, View root) {
        // False skips setRootTag, so DataBindingUtil cannot find this binding from the root view.
        super(component, root, false);
        appBar = root.findViewById(R.id.app_bar);
        content = root.findViewById(R.id.content);
        descriptionText = root.findViewById(R.id.description_text);
        plateText = root.findViewById(R.id.plate_text);
        vehicleButton = root.findViewById(R.id.vehicle_button);
        debitLayout = new Card(root.findViewById(R.id.debit_layout));
        regularizationLayout = new Card(root.findViewById(R.id.regularization_layout));
        selectVehicleBottomSheet = root.findViewById(R.id.select_vehicle_bottom_sheet);
        loadingView = root.findViewById(R.id.loading_view);
    }

    public boolean getUserRegister() {
        return userRegister;
    }

    public void setUserRegister(boolean userRegister) {
        this.userRegister = userRegister;
        // GONE rather than INVISIBLE, so the hidden vehicle button also gives up its space in the
        // layout.
        vehicleButton.setVisibility(userRegister ? View.GONE : View.VISIBLE);
    }

    public void setVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
        // A null vehicle clears the plate instead of keeping the previous one.
        plateText.setText(vehicle != null ? vehicle.getRegistrationPlate() : null);
    }

    public void setDashboard(Dashboard dashboard) {
        this.dashboard = dashboard;
        // The description shows the dashboard's subtitle; a null dashboard clears it.
        descriptionText.setText(dashboard != null ? dashboard.getSubtitle() : null);
    }
}
