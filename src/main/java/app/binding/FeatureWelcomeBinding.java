/*
 * Fills an icon, a title and a subtitle view from the feature variable held by the parent class.
 * setVariable with id 68 stores the value, sets bit 1 and requests a rebind, and invalidateAll
 * sets bit 2. executeBindings snapshots and clears the flags under the lock, reads the three
 * values from the feature and writes them to the views when either bit is set.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import br.com.dormerix.zonaazul.model.FeatureWelcome;

public final class FeatureWelcomeBinding extends BookingSource {

    public long dirtyFlags;

    public final ImageView iconView1;
    public final TextView titleView1;
    public final TextView subtitleView1;

    public FeatureWelcomeBinding(View root, DataBindingComponent bindingComponent) {
        // mapBindings returns four views: the root layout at index 0, then the icon, title and
        // subtitle at indices 1 to 3.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private FeatureWelcomeBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, 0);
        // A value of -1 marks everything dirty until invalidateAll, at the end of the constructor,
        // replaces it with bit 2.
        dirtyFlags = -1L;

        ((LinearLayout) bindings[0]).setTag(null);

        iconView1 = (ImageView) bindings[1];
        iconView1.setTag(null);
        titleView1 = (TextView) bindings[2];
        titleView1.setTag(null);
        subtitleView1 = (TextView) bindings[3];
        subtitleView1.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        FeatureWelcome feature;
        String title;
        Drawable icon;
        String subtitle;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        feature = this.feature;
        // A null feature leaves all three values null, so the views are cleared rather than
        // keeping old content.
        if ((dirtyFlags & 0x3L) != 0L && feature != null) {
            title = feature.getTitle();

            icon = feature.getIcon();

            subtitle = feature.getSubTitle();
        } else {
            title = null;
            icon = null;
            subtitle = null;
        }

        // Mask 3 joins the variable bit and the invalidate-all bit, so both the first bind after
        // construction and every new feature update the views.
        if ((dirtyFlags & 0x3L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.iconView1, icon);

            TextViewBindingAdapter.setText(this.titleView1, title);

            TextViewBindingAdapter.setText(this.subtitleView1, subtitle);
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
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int id, Object arg, int id2) {
        return false;
    }

    @Override
    public final boolean setVariable(int id, Object arg) {
        // Any other id returns false so the caller can try another binding; an argument that is
        // not a FeatureWelcome fails the cast.
        if (68 == id) {
            FeatureWelcome value = (FeatureWelcome) arg;
            this.feature = value;
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(68);
            super.requestRebind();
        } else {
            return false;
        }
        return true;
    }
}
