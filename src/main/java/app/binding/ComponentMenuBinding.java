/*
 * Finds the drawer's header, user-name text and the main, secondary and footer NavigationViews by
 * id once. There are no variables, so the drawer's owner fills in the name and menus through these
 * fields.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import br.com.jalravo.ftz.R;
import com.google.android.material.navigation.NavigationView;

/**
 * Binding of layout/component_menu, the home screens' drawer: the user header and the main,
 * secondary and footer navigation menus (BaseMainActivity). Finds its views by id.
 */
public class ComponentMenuBinding extends RowBinding {

    public final LinearLayout layoutHeader;
    public final TextView textUserName;
    public final NavigationView navMain;
    public final NavigationView navSecondary;
    public final NavigationView navFooter;

    public ComponentMenuBinding(DataBindingComponent component, View root) {
        // Calls the superclass constructor with a third argument, false, unlike the other bindings
        // here, which pass only the component and the root.
        super(component, root, false);
        layoutHeader = root.findViewById(R.id.layout_header);
        textUserName = root.findViewById(R.id.text_user_name);
        navMain = root.findViewById(R.id.nav_main);
        navSecondary = root.findViewById(R.id.nav_secondary);
        navFooter = root.findViewById(R.id.nav_footer);
    }
}
