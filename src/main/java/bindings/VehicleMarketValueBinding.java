/*
 * Finds the views of the market-value screen: the vehicle card, the price tabs and pager, the
 * info, price, lending, seller and wildcard buttons with their cards, the links section, the
 * vehicle selector sheet, the loader and the app bar. The screen feeds it two values by hand:
 * bindBrandModel shows or hides the price pager, and bindVehicle writes the card's text. The
 * lending and seller link setters only store their values and change no view. The bind methods
 * touch views, so they belong on the main thread.
 */
package bindings;

import android.view.View;
import android.widget.TextView;
import br.com.dormerix.zonaazul.model.Vehicle;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import br.com.dormerix.zonaazul.view.LoadingView;
import br.com.dormerix.zonaazul.view.appBar.CustomAppBarHelp;
import br.com.jalravo.ftz.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding of layout/activity_vehicle_market_value (VehicleMarketValueActivity): finds its views by id and holds its variables.
 */
public class VehicleMarketValueBinding extends ViewDataBinding {

    public final View infoButton;
    public final View lendingButton;
    public final View lendingCard;
    public final View linksSection;
    public final LoadingView loader;
    public final View priceButton;
    public final View sellerButton;
    public final View sellerCard;
    public final TabLayout tabLayout;
    public final CustomAppBarHelp toolbarLayout;
    public final TextView vehicleCard;
    public final br.com.dormerix.zonaazul.view.SelectVehicleBottomSheet vehicleSelectorView;
    public final androidx.viewpager.widget.ViewPager viewPager;
    public final View wildcardButton;
    public final View wildcardCard;

    public Object lendingLink;
    public Object sellerLink;

    public VehicleMarketValueBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        setRootTag(root);
        infoButton = root.findViewById(R.id.info_button);
        lendingButton = root.findViewById(R.id.lending_button);
        lendingCard = root.findViewById(R.id.lending_card);
        linksSection = root.findViewById(R.id.links_section);
        loader = root.findViewById(R.id.loader);
        priceButton = root.findViewById(R.id.price_button);
        sellerButton = root.findViewById(R.id.seller_button);
        sellerCard = root.findViewById(R.id.seller_card);
        tabLayout = root.findViewById(R.id.tab_layout);
        toolbarLayout = root.findViewById(R.id.toolbar_layout);
        vehicleCard = root.findViewById(R.id.vehicle_card);
        vehicleSelectorView = root.findViewById(R.id.vehicle_selector_view);
        viewPager = root.findViewById(R.id.view_pager);
        wildcardButton = root.findViewById(R.id.wildcard_button);
        wildcardCard = root.findViewById(R.id.wildcard_card);
    }

    public void setLendingLink(Object lendingLink) {
        this.lendingLink = lendingLink;
    }

    public void setSellerLink(Object sellerLink) {
        this.sellerLink = sellerLink;
    }

    /** The value the screen binds through bindBrandModel. */
    public Object brandModelValue;

    /** The prices of the brand model show only while there is one (none for a vehicle without a complete model). */
    public void bindBrandModel(Object value) {
        this.brandModelValue = value;
        // Any non-null value shows the pager, whatever its type. Null sets it to GONE so it takes
        // no space, and a later non-null call brings it back.
        viewPager.setVisibility(value != null ? View.VISIBLE : View.GONE);
    }

    /** The value the screen binds through bindVehicle. */
    public Object vehicleValue;

    /** The vehicle card shows the vehicle whose prices the screen shows: its model and plate. */
    public void bindVehicle(Object value) {
        this.vehicleValue = value;
        // The cast throws ClassCastException for a value of any other type; null passes the cast
        // and leads to an empty card.
        Vehicle vehicle = (Vehicle) value;
        StringBuilder text = new StringBuilder();
        if (vehicle != null) {
            for (String part : new String[]{vehicle.getBrand(), vehicle.getModel(), vehicle.getRegistrationPlate()}) {
                // Null parts are skipped and leave no gap: brand "X", model null and plate "Z1"
                // build "X Z1 " before trimming.
                if (part != null) text.append(part).append(' ');
            }
        }
        // trim removes the space left after the last part, so the example shows as "X Z1"; with no
        // vehicle the card is cleared to empty text.
        vehicleCard.setText(text.toString().trim());
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
