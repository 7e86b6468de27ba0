/*
 * Finds the CRLV screen's views once at construction, including the nested vehicle card, then
 * fills them from two setters. setVehicle writes only the card's plate. setDetail switches between
 * the content and the empty (retry) state and, for a loaded detail, fills the texts and decides
 * whether the main option and options buttons show. The two setters share no state, so they may
 * run in either order and as often as the data changes.
 */
package app.binding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import br.com.dormerix.zonaazul.model.CRLVDetail;
import br.com.dormerix.zonaazul.model.Vehicle;
import br.com.dormerix.zonaazul.view.LoadingView;
import br.com.dormerix.zonaazul.view.appBar.CustomAppBarHelp;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/activity_vehicle_crlv (VehicleCRLVActivity): the vehicle card, the CRLV
 * detail (title, text, status), its main option and options buttons, and the retry state.
 */
public class VehicleCrlvBinding extends RowBinding {

    /** The vehicle card: its plate and the toggle that asks for a fresh document. */
    public static final class VehicleItem {
        public final View root;
        public final TextView plateText;
        public final CompoundButton toggle;

        /**
         * Looks up plate and toggle inside the card root rather than the whole screen, so these
         * ids only need to be unique within the card.
         */
        VehicleItem(View root) {
            this.root = root;
            plateText = root.findViewById(R.id.plate_text);
            toggle = root.findViewById(R.id.toggle);
        }
    }

    public final CustomAppBarHelp toolbarView;
    public final VehicleItem vehicleItem;
    public final View content;
    public final TextView titleText;
    public final TextView detailText;
    public final TextView statusText;
    public final TextView mainButton;
    public final View optionsButton;
    public final View emptyState;
    public final View retryButton;
    public final LoadingView loading;

    public VehicleCrlvBinding(DataBindingComponent component, View root) {
        super(component, root, false);
        toolbarView = root.findViewById(R.id.toolbar_view);
        vehicleItem = new VehicleItem(root.findViewById(R.id.vehicle_card));
        content = root.findViewById(R.id.content);
        titleText = root.findViewById(R.id.title_text);
        detailText = root.findViewById(R.id.detail_text);
        statusText = root.findViewById(R.id.status_text);
        mainButton = root.findViewById(R.id.main_button);
        optionsButton = root.findViewById(R.id.options_button);
        emptyState = root.findViewById(R.id.empty_state);
        retryButton = root.findViewById(R.id.retry_button);
        loading = root.findViewById(R.id.loading_view);
    }

    public void setVehicle(Vehicle vehicle) {
        // A null vehicle or plate clears the text instead of keeping the previous plate.
        vehicleItem.plateText.setText(vehicle != null ? vehicle.getRegistrationPlate() : null);
    }

    /** A loaded detail shows its texts and main option; null shows the retry state. */
    public void setDetail(CRLVDetail detail) {
        // Both visibilities are set before the null return, so a null detail after a loaded one
        // hides the old content and shows the retry state.
        content.setVisibility(detail != null ? View.VISIBLE : View.GONE);
        emptyState.setVisibility(detail != null ? View.GONE : View.VISIBLE);
        if (detail == null) return;
        titleText.setText(detail.getTitle());
        detailText.setText(detail.getText());
        statusText.setText(detail.getStatus());
        // The button shows only when a main option exists, and its text is cleared otherwise, so
        // no earlier title lingers.
        mainButton.setVisibility(detail.getMainOption() != null ? View.VISIBLE : View.GONE);
        mainButton.setText(detail.getMainOption() != null ? detail.getMainOption().getTitle() : null);
        // A null list and an empty list both hide the options button; it needs at least one
        // option.
        optionsButton.setVisibility(detail.getOptions() != null && !detail.getOptions().isEmpty() ? View.VISIBLE : View.GONE);
    }
}
