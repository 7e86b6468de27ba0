/*
 * Binds one dashboard menu entry directly inside setVariable. The SubmenuDashboard arriving under
 * id 48 is written straight to the title, subtitle and badge, with no stored copy and no deferred
 * executeBindings step.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import br.com.dormerix.zonaazul.model.SubmenuDashboard;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/item_menu_estapar (an entry of EstaparDashboardActivity's menu, variable 48 = a
 * SubmenuDashboard): its title, subtitle and badge (hidden without a badge text).
 */
public class MenuEstaparBinding extends RowBinding {

    public final TextView title;
    public final TextView subtitle;
    public final TextView badge;

    public MenuEstaparBinding(DataBindingComponent component, View root) {
        super(component, root);
        title = root.findViewById(R.id.title);
        subtitle = root.findViewById(R.id.subtitle);
        badge = root.findViewById(R.id.badge);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Other ids return false. A null item under id 48 still returns true and clears all three
        // texts.
        if (variableId != 48) return false;
        SubmenuDashboard item = (SubmenuDashboard) value;
        title.setText(item != null ? item.getTitle() : null);
        subtitle.setText(item != null ? item.getSubtitle() : null);
        badge.setText(item != null ? item.getBadgeText() : null);
        // Visibility depends on null only. An empty badge text keeps the badge visible but blank,
        // while a missing one removes it from the layout with GONE.
        badge.setVisibility(item != null && item.getBadgeText() != null ? View.VISIBLE : View.GONE);
        return true;
    }
}
