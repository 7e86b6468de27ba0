/*
 * One binding serves both the sub-menu row layout and the debts header layout. The constructor
 * looks up every view, and any id the inflated layout lacks stays null. setVariable accepts only
 * id 48 and sends the SubmenuDashboard to the header widget's submenu when that widget exists,
 * otherwise to the row's three texts.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import br.com.dormerix.zonaazul.model.SubmenuDashboard;
import br.com.dormerix.zonaazul.view.compose.HeaderTaxesDashboard;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/item_menu_vehicle_taxes (a sub-menu row of VehicleTaxesDashboardActivity: IPVA, licensing, fines,
 * ...) and layout/header_widget_vehicle_taxes (its TOTAL_DEBTS header, drawn by HeaderTaxesDashboard); variable 48 is
 * the SubmenuDashboard: the row shows its title, subtitle and status text, the header hands it to the widget.
 */
public class VehicleTaxesMenuBinding extends RowBinding {

    public final HeaderTaxesDashboard headerWidget;
    public final TextView title;
    public final TextView subtitle;
    public final TextView status;

    public VehicleTaxesMenuBinding(DataBindingComponent component, View root) {
        super(component, root);
        headerWidget = root.findViewById(R.id.header_widget);
        title = root.findViewById(R.id.title);
        subtitle = root.findViewById(R.id.subtitle);
        status = root.findViewById(R.id.status);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId != 48) return false;
        SubmenuDashboard menu = (SubmenuDashboard) value;
        // When the header widget was found, the row texts are skipped entirely and the widget
        // alone receives the menu, even a null one.
        if (headerWidget != null) {
            headerWidget.getSubmenu().setValue(menu);
            return true;
        }
        // A null menu passes null for all three texts.
        show(title, menu != null ? menu.getTitle() : null);
        show(subtitle, menu != null ? menu.getSubtitle() : null);
        show(status, menu != null ? menu.getStatusText() : null);
        return true;
    }
}
