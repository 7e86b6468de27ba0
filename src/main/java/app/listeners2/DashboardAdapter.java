/*
 * Creates dashboard item view holders for a RecyclerView laid out by a StaggeredGridLayoutManager.
 * The layout comes from the shared layoutByStyle table keyed by view type. Some view types are
 * stretched across all columns, and listeners are attached to stack and large-image child views
 * when the layout contains them.
 */
package app.listeners2;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.callbacks.TypedDelegate;
import app.callback.DashboardRepository;
import app.listeners.DashboardItemAdapter;
import app.listeners.BindingViewHolder;
import br.com.dormerix.zonaazul.activity.MainPlusActivity;
import br.com.dormerix.zonaazul.view.compose.dashboard.DashboardImageLarge;
import br.com.dormerix.zonaazul.view.compose.dashboard.DashboardStackLarge;
import br.com.jalravo.ftz.R;

public final class DashboardAdapter extends DashboardItemAdapter {

    public final MainPlusActivity activity;

    public DashboardAdapter(MainPlusActivity activity) {
        super(activity, 0, 48, null);

        this.activity = activity;
    }

    @Override
    public final RecyclerView.ViewHolder createContentHolder(ViewGroup parent, int viewType) {

        // Every view type must have an entry, because a missing one unboxes null and throws.
        final int layoutRes = (Integer) DashboardItemAdapter.layoutByStyle.get(viewType);
        final View viewLayout = inflater.inflate(layoutRes, parent, false);

        if (viewLayout != null) {
            // The adapter itself handles clicks on the row root.
            viewLayout.setOnClickListener(this);
        }

        final RecyclerView.ViewHolder h = new BindingViewHolder(viewLayout, variableId, this, clickableIds);

        final View v = h.itemView;
        final ViewGroup.LayoutParams layoutParams = v.getLayoutParams();

        // Inflating with the parent and attachToRoot false makes the RecyclerView ask its layout
        // manager for params. This cast therefore requires a StaggeredGridLayoutManager.
        final StaggeredGridLayoutManager.LayoutParams sgParams = (StaggeredGridLayoutManager.LayoutParams) layoutParams;

        // These view types take the whole row
        if (viewType == 2 || viewType == 3 || viewType == 4 || viewType == 6 || viewType == 7 || viewType == 8) {
            // Full span puts the item alone on its row instead of in one column.
            sgParams.setFullSpan(true);
        }

        v.setLayoutParams(sgParams);

        // Each of the two lookups is optional, so a layout may contain either child view, both or
        // neither.
        final View stack = v.findViewById(R.id.stack);
        if (stack != null) {
            ((DashboardStackLarge) stack).setListener(new DashboardRepository(activity, 26));
        }

        final View imageLarge = v.findViewById(R.id.large_image);
        if (imageLarge != null) {
            ((DashboardImageLarge) imageLarge).setListener(new TypedDelegate(activity, 19));
        }

        return h;
    }

}
