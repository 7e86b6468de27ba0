/*
 * Finds the views of the local booking search screen once by id and keeps the search hint, which
 * setHint both stores and pushes into the search bar right away. The header, back button, progress
 * bar, permission view and empty view are exposed for the caller to show or hide, since nothing
 * here changes their visibility.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import br.com.dormerix.zonaazul.view.IndeterminateProgressBar;
import br.com.dormerix.zonaazul.view.SearchTextView;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/activity_booking_search_local (BookingSearchLocalActivity): finds its views by id and holds its variables.
 */
public class ActivityBookingSearchLocalBinding extends RowBinding {

    public final LinearLayout header;
    public final ImageView backButton;
    public final SearchTextView searchBar;
    public final IndeterminateProgressBar progressBar;
    public final View permissionView;
    public final LinearLayout emptyView;
    public final RecyclerView recyclerView;

    public String hint;

    public ActivityBookingSearchLocalBinding(DataBindingComponent component, View root) {
        super(component, root);
        header = root.findViewById(R.id.header);
        backButton = root.findViewById(R.id.back_button);
        searchBar = root.findViewById(R.id.search_bar);
        progressBar = root.findViewById(R.id.progress_bar);
        permissionView = root.findViewById(R.id.permission_view);
        emptyView = root.findViewById(R.id.empty_view);
        recyclerView = root.findViewById(R.id.recycler_view);
    }

    /**
     * The hint field and the search bar stay in step only when the hint is changed through this
     * setter, not by writing the public field directly.
     */
    public void setHint(String hint) {
        this.hint = hint;
        searchBar.setHint(hint);
    }
}
