/*
 * One binding class serves four toll planner row layouts; each layout carries only some of the
 * views, and the lookups for the others stay null. Route-stop variables 6, 72 and 93 are stored,
 * and then the address and remove button are redrawn together. A toll (236) or a trailer option
 * (11, with 196 the choice) writes its views directly and returns. A trailer option's selection is
 * worked out again from whichever of option and chosen arrives second.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.util2.CurrencyFormatter;
import br.com.dormerix.zonaazul.model.AddressSearchResult;
import br.com.dormerix.zonaazul.model.Toll;
import br.com.dormerix.zonaazul.model.VehicleAxis;
import br.com.jalravo.ftz.R;

/**
 * Binding of the toll planner's rows. layout/item_address_route (TollPlannerActivity): variable 6 is the address of
 * a stop (or null, an empty slot that shows where to search), 72 marks the origin, 93 says the route has more than two
 * stops (a stop but the origin can then be removed). layout/header_footer_step_route (TollPlannerRouteDetailActivity):
 * variable 6 is the route's start or end (the screen sets the start's route header). layout/item_step_route: variable
 * 236 is a Toll (name and fare). layout/item_vehicle_axis (the trailer picker): variable 11 is the VehicleAxis, 196 the chosen one.
 */
public class TollRouteRowBinding extends RowBinding {

    public final TextView address;
    public final View remove;
    public final TextView name;
    public final TextView amount;
    public final ImageView icon;
    private AddressSearchResult stop;
    private boolean origin;
    private boolean removable;
    private Object option;
    private Object chosen;

    public TollRouteRowBinding(DataBindingComponent component, View root) {
        super(component, root);
        address = root.findViewById(R.id.address);
        remove = root.findViewById(R.id.remove);
        name = root.findViewById(R.id.name);
        amount = root.findViewById(R.id.amount);
        icon = root.findViewById(R.id.icon);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        switch (variableId) {
            case 6: stop = (AddressSearchResult) value; break;
            // Anything but Boolean.TRUE, including null, reads as false.
            case 72: origin = Boolean.TRUE.equals(value); break;
            case 93: removable = Boolean.TRUE.equals(value); break;
            case 236: {
                Toll toll = (Toll) value;
                show(name, toll != null ? toll.getName() : null);
                show(amount, toll != null ? CurrencyFormatter.format(toll.getFare(), false) : null);
                return true;
            }
            case 11: {
                VehicleAxis axis = (VehicleAxis) value;
                option = axis;
                icon.setImageDrawable(axis != null ? axis.getIcon() : null);
                show(name, axis != null ? axis.getLabel() : null);
                show(amount, axis != null ? axis.getDescription() : null);
                // Matching is by identity: the chosen object must be this very VehicleAxis
                // instance, not an equal copy.
                getRoot().setSelected(chosen != null && chosen == option);
                return true;
            }
            case 196: chosen = value; getRoot().setSelected(value != null && value == option); return true;
            default: return false;
        }
        // Layouts without an address view stop here, after the value has been stored.
        if (address == null) return true;
        if (stop != null) {
            address.setText(stop.getFullAddress());
        } else {
            // An empty slot shows which stop to search for: the origin hint when flag 72 is set,
            // else the destination hint.
            address.setText(origin ? R.string.toll_planner_origin_hint : R.string.toll_planner_destination_hint);
        }
        // Removal is offered only when the route has more than two stops and never for the origin;
        // for example, removable true with origin true hides the button.
        if (remove != null) remove.setVisibility(removable && !origin ? View.VISIBLE : View.GONE);
        return true;
    }
}
