/*
 * Looks up the help app bar's toolbar, title, action button group and its close, dots, help,
 * inbox, scan, search and share buttons, plus a logo view, all by id in the constructor. setLogo
 * only keeps the drawable in logo and touches neither logoView nor closeButton. Any swap between
 * the logo and the close button is done by whoever reads the field.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import br.com.jalravo.ftz.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding of layout/app_bar_help: finds its views by id.
 */
public class CustomAppBarHelpBinding extends RowBinding {

    public final MaterialToolbar toolbar;
    public final TextView titleView;
    public final RelativeLayout actionButtons;
    public final ImageView closeButton;
    public final ImageView dotsButton;
    public final ImageView helpButton;
    public final ImageView inboxButton;
    public final ImageView scanButton;
    public final ImageView searchButton;
    public final ImageView shareButton;
    public final ImageView logoView;

    /** The logo shown in place of the close button (null: no logo). */
    public Drawable logo;

    public CustomAppBarHelpBinding(DataBindingComponent component, View root) {
        super(component, root);
        toolbar = root.findViewById(R.id.toolbar);
        titleView = root.findViewById(R.id.title_view);
        actionButtons = root.findViewById(R.id.action_buttons);
        closeButton = root.findViewById(R.id.close_button);
        dotsButton = root.findViewById(R.id.dots_button);
        helpButton = root.findViewById(R.id.help_button);
        inboxButton = root.findViewById(R.id.inbox_button);
        scanButton = root.findViewById(R.id.scan_button);
        searchButton = root.findViewById(R.id.search_button);
        shareButton = root.findViewById(R.id.share_button);
        logoView = root.findViewById(R.id.logo_view);
    }

    /**
     * Storing a null logo is allowed and simply replaces the previous one.
     */
    public void setLogo(Drawable logo) {
        this.logo = logo;
    }
}
