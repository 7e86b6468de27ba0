/*
 * Fills a bottom-sheet layout's title, subtitle and icon views from the icon, title and subtitle
 * fields held by the parent binding. Each setter stores its value, sets its own dirty bit under
 * the lock (icon 1, title 2, subtitle 4), notifies the matching property id and requests a rebind,
 * while invalidateAll sets bit 8 instead. executeBindings snapshots and clears the flags, then
 * updates only the views whose own bit or bit 8 is set.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import app.ui.bindings.ViewBindings;
import br.com.jalravo.ftz.R;

public final class BlockDialogBinding2 extends ImageBottomSheetBinding {

    public long dirtyFlags;

    /**
     * Covers views that have ids but no binding expressions: block and dialog get indices 4 and 5
     * in the mapped array, and the constructor hands them to the parent.
     */
    public static final SparseIntArray sViewsWithIds;
    public final TextView titleView1;
    public final TextView subtitleView1;
    public final ImageView iconView1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.block, 4);
        sViewsWithIds.put(R.id.dialog, 5);
    }

    public BlockDialogBinding2(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private BlockDialogBinding2(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The array holds 6 entries. Indices 0 to 3 are the tagged root, title, subtitle and icon
        // views, and indices 4 and 5 come from sViewsWithIds.
        super(bindingComponent, root, (View) bindings[4], (LinearLayout) bindings[5], (RelativeLayout) bindings[0]);
        dirtyFlags = -1L;

        titleView1 = (TextView) bindings[1];
        this.titleView1.setTag(null);
        subtitleView1 = (TextView) bindings[2];
        this.subtitleView1.setTag(null);
        iconView1 = (ImageView) bindings[3];
        this.iconView1.setTag(null);

        container.setTag(null);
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
        Drawable icon = this.icon;
        String title = this.title;
        String subtitle = this.subtitle;

        // Mask 0xA is the title bit 2 plus the invalidate-all bit 8. Likewise 0xC covers the
        // subtitle and 9 covers the icon, so after invalidateAll (flags 8) all three views
        // refresh, while setTitle alone (flags 2) touches only the title.
        if ((dirtyFlags & 0xAL) != 0L) {
            ViewBindings.bindHtmlText(this.titleView1, title);
        }
        if ((dirtyFlags & 0xCL) != 0L) {
            ViewBindings.bindHtmlText(this.subtitleView1, subtitle);
        }
        if ((dirtyFlags & 9L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.iconView1, icon);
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
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
	public final boolean onFieldChange(int id, Object arg, int id2) {
        return false;
    }

    @Override
    public final boolean setVariable(int id, Object arg) {
        // Routes each known variable id to its setter and returns false for any other id. The
        // argument must have the type the setter casts to, or the cast throws.
        if (107 == id) {
            setIcon((Drawable) arg);
        }
		else if (235 == id) {
            setTitle((String) arg);
        }
		else if (53 == id) {
            setSubtitle((String) arg);
        }
		else {
            return false;
        }
        return true;
    }

	@Override
	public final void setSubtitle(String str) {
		this.subtitle = str;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        // Notifies the same id that setVariable uses for this field, then asks the binding to
        // schedule executeBindings.
        notifyPropertyChanged(53);
        super.requestRebind();
	}

	@Override
	public final void setIcon(Drawable str) {
		this.icon = str;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
	}

	@Override
	public final void setTitle(String str) {
		this.title = str;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
	}
}
