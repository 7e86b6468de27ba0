/*
 * Binding with no variables for a layout whose filter_title text view is passed in by the caller
 * and handed to the parent class. executeBindings only clears the flags. invalidateAll sets bit 1,
 * so hasPendingBindings reports true until the next pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import br.com.jalravo.ftz.R;

public final class FilterTitleBinding extends ScheduleRecord {

    public long dirtyFlags;

    /**
     * Gives the filter_title view index 1 in a mapped bindings array, though the constructor here
     * receives that view directly.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray viewsIds = new SparseIntArray();
        viewsIds.put(R.id.filter_title, 1);
        sViewsWithIds = viewsIds;
    }

    public FilterTitleBinding(DataBindingComponent bindingComponent, View root, TextView textView) {
        super(bindingComponent, root, textView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int id, Object arg, int id2) {
        return false;
    }

    @Override
    public final boolean setVariable(int id, Object arg) {
        return true;
    }
}
