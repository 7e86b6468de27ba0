/*
 * Holds the timeline divider and date views that every fueling history row shares, so the history
 * list can reach them without knowing the concrete row binding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Base of a fueling history row: the timeline divider above the row and its date, which HistoryAdapter fades out on
 * the first and last rows.
 */
public abstract class HeaderViews extends RowBinding {
    public final View dividerView;
    public final View dateView;

    /**
     * The subclass finds the divider and date views in its own layout and passes them in here.
     */
    public HeaderViews(DataBindingComponent component, View root, View dividerView, View dateView) {
        super(component, root);
        this.dividerView = dividerView;
        this.dateView = dateView;
    }
}
