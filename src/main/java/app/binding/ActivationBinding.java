/*
 * Looks up every view of the activation layout once, in the constructor, and keeps each one as a
 * final field; the panel is wrapped in its own PanelBinding. inflate creates the layout detached
 * from any parent, so the caller must attach or set it as content. setMessage and bindVehicle are
 * the only helpers here that change views.
 */
package app.binding;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import br.com.dormerix.zonaazul.model.Vehicle;
import br.com.jalravo.ftz.R;

/**
 * Views of the parking activation screen (layout activity_activation), found by id.
 */
public final class ActivationBinding {
    public final View root;
    public final View progressView;
    public final View addressCard;
    public final View addressRow;
    public final View panelContainer;
    public final PanelBinding panel;
    public final View compactMap;
    public final View promoBanner;
    public final View fundsBanner;
    public final View vehicleCard;
    public final View searchAddressButton;
    public final View bottomSpacer;
    public final View bottomSheetContent;
    public final ViewGroup contentScroll;
    public final View overlay;
    public final TextView messageText;
    public final TextView vehiclePlate;
    public final TextView optionOne;
    public final TextView optionTwo;
    public final View activateButton;
    public int selectedIndex;

    /**
     * An id missing from the given root leaves its field null, so this constructor needs the
     * activity_activation hierarchy or one with the same ids.
     */
    public ActivationBinding(View root) {
        this.root = root;
        progressView = root.findViewById(R.id.progress_view);
        addressCard = root.findViewById(R.id.address_card);
        addressRow = root.findViewById(R.id.address_row);
        panelContainer = root.findViewById(R.id.panel_container);
        panel = new PanelBinding(root.findViewById(R.id.panel));
        compactMap = root.findViewById(R.id.compact_map);
        promoBanner = root.findViewById(R.id.promo_banner);
        fundsBanner = root.findViewById(R.id.funds_banner);
        vehicleCard = root.findViewById(R.id.vehicle_card);
        searchAddressButton = root.findViewById(R.id.search_address_button);
        bottomSpacer = root.findViewById(R.id.bottom_spacer);
        bottomSheetContent = root.findViewById(R.id.bottom_sheet_content);
        contentScroll = root.findViewById(R.id.content_scroll);
        overlay = root.findViewById(R.id.overlay);
        messageText = root.findViewById(R.id.message_text);
        vehiclePlate = root.findViewById(R.id.vehicle_plate);
        optionOne = root.findViewById(R.id.option_one);
        optionTwo = root.findViewById(R.id.option_two);
        activateButton = root.findViewById(R.id.activate_button);
    }

    public static ActivationBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the layout root itself is returned, and
        // layout params from the XML root are ignored until it gets a parent.
        return new ActivationBinding(inflater.inflate(R.layout.activity_activation, null, false));
    }

    public View getRoot() {
        return root;
    }

    /** The address card's warning; null hides it. */
    public void setMessage(CharSequence message) {
        // The text is set even when it is null, which clears it. Then visibility follows: null
        // hides the whole address card, and any other value, empty text included, shows it.
        messageText.setText(message);
        addressCard.setVisibility(message == null ? View.GONE : View.VISIBLE);
    }

    public void bindVehicle(Vehicle vehicle) {
        // A null vehicle clears the plate text rather than leaving the previous plate on screen.
        vehiclePlate.setText(vehicle != null ? vehicle.getRegistrationPlate() : null);
    }
}
