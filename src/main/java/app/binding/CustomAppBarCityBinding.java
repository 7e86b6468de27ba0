/*
 * Finds the city app bar's toolbar, title, the select area with its down arrow, and the help,
 * share and close buttons by id, once in the constructor. No variables are bound, so the screen
 * that owns the bar sets the title and click handlers through these public fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/app_bar_city: finds its views by id.
 */
public class CustomAppBarCityBinding extends RowBinding {

    public final Toolbar toolbar;
    public final TextView title;
    public final LinearLayout select;
    public final ImageView arrowDown;
    public final ImageView helpButton;
    public final ImageView shareButton;
    public final ImageView closeButton;

    public CustomAppBarCityBinding(DataBindingComponent component, View root) {
        super(component, root);
        toolbar = root.findViewById(R.id.toolbar);
        title = root.findViewById(R.id.title);
        select = root.findViewById(R.id.select);
        arrowDown = root.findViewById(R.id.arrow_down);
        helpButton = root.findViewById(R.id.help_button);
        shareButton = root.findViewById(R.id.share_button);
        closeButton = root.findViewById(R.id.close_button);
    }
}
