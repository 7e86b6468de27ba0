/*
 * Binds a layout that has no variables: a LinearLayout root and one ImageView that always receives
 * the same right-arrow drawable. The constructor maps the two views, clears their tags and calls
 * invalidateAll, which sets bit 1 and schedules a rebind. executeBindings takes and clears the
 * flags under the lock and applies the drawable only when bit 1 is set, so the image is set again
 * only after another invalidateAll.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import booking.ui.CommonUtils;
import br.com.jalravo.ftz.R;

public final class ArrowIconBinding extends GenericBindingBase {

    public long dirtyFlags;

    public final ImageView arrowView;

    public ArrowIconBinding(View root, DataBindingComponent bindingComponent) {
        // mapBindings collects the two tagged views into an array, with the root layout at index 0
        // and the arrow image at index 1.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private ArrowIconBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;

        ((LinearLayout) bindings[0]).setTag(null);

        arrowView = (ImageView) bindings[1];
        arrowView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        if ((dirtyFlags & 1L) != 0L) {
            ImageView arrowView = this.arrowView;
            CommonUtils.setImageFromResource(arrowView, R.drawable.ic_arrow_page_right, arrowView);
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

    /**
     * Accepts every variable id and returns true without storing anything, because the layout
     * binds no variables.
     */
    @Override
    public final boolean setVariable(int id, Object arg) {
        return true;
    }
}
