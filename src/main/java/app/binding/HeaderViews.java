package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of a fueling history row: the timeline divider above the row and its date, which HistoryAdapter fades out on
 * the first and last rows.
 */
public abstract class HeaderViews extends ViewDataBinding {
    public final View dividerView;
    public final View dateView;

    public HeaderViews(Object bindingComponent, View root, int localFieldCount, View dividerView, View dateView) {
        super(bindingComponent, root, localFieldCount);
        this.dividerView = dividerView;
        this.dateView = dateView;
    }
}
