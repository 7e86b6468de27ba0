/*
 * Binds a Dashboard model to a card layout: a constrained root whose background comes from
 * DashboardDrawables, a title, a subtitle, an arrow image and an included badge layout.
 * setVariable stores the model and marks bit 1 dirty, invalidateAll marks bit 2, and
 * executeBindings takes and clears those bits before writing to the views. The included badge
 * binding moves in step at each stage: it is invalidated with this binding, is given the same
 * Dashboard, is executed after it, is checked for pending work, and receives the same lifecycle
 * owner.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.util2.DashboardDrawables;
import booking.ui.CommonUtils;

import br.com.dormerix.zonaazul.model.Dashboard;
import br.com.jalravo.ftz.R;

public final class DashboardBindingImpl extends DashboardBaseBinding {

    /**
     * Tells mapBindings that the view at index 4 hosts the badge_feature layout, whose binding
     * fills slot 5 of the 7-slot array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps the R.id.info view to slot 6 so mapBindings finds it by id rather than by a binding
     * tag.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Bit 1 means the dashboard variable changed and bit 2 means a full rebind; the constructor's
     * invalidateAll call replaces the starting value of -1 with 2.
     */
    public long dirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    public final TextView titleView;

    public final ImageView arrowView;

    public final TextView subtitleView;

    public final BadgeFeatureBinding badgeBinding;

    public DashboardBindingImpl(View view, DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private DashboardBindingImpl(View view, DataBindingComponent dataBindingComponent, Object[] objArr) {
        super(dataBindingComponent, view, 0);
        LinearLayout linearLayout = (LinearLayout) objArr[6];
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        // Each bound view's tag is cleared once mapping is done, because the layout used those
        // tags only to locate the views.
        constraintLayout.setTag(null);
        TextView textView = (TextView) objArr[1];
        this.titleView = textView;
        textView.setTag(null);
        ImageView imageView = (ImageView) objArr[2];
        this.arrowView = imageView;
        imageView.setTag(null);
        TextView textView2 = (TextView) objArr[3];
        this.subtitleView = textView2;
        textView2.setTag(null);
        ((RelativeLayout) objArr[4]).setTag(null);
        BadgeFeatureBinding badgeFeatureBinding = (BadgeFeatureBinding) objArr[5];
        this.badgeBinding = badgeFeatureBinding;
        setContainedBinding(badgeFeatureBinding);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {

        long j;
        // The flags are read and cleared under the lock, so a setVariable that arrives during a
        // rebind sets its bit again for the next pass instead of being wiped.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Dashboard dashboard = this.dashboard;
        long j2 = j & 3L;
        int titleColor = 0;
        String theme = null;
        Drawable drawable = null;
        String title;
        String subtitle;
        int subtitleColor;
        if (j2 != 0L) {
            // The background is computed even for a null dashboard; a null model also leaves theme
            // null, so the non-dark colours are chosen.
            drawable = DashboardDrawables.backgroundFor(getRoot().getContext(), dashboard);
            if (dashboard != null) {
                subtitle = dashboard.getSubtitle();
                theme = dashboard.getTheme();
                title = dashboard.getTitle();
            } else {
                subtitle = null;
                title = null;
            }
            boolean dark = false;
            // Only an exact "DARK" theme gives white text; any other value, including null, uses
            // textColorPrimary for both lines.
            if (theme != null) {
                dark = theme.equals("DARK");
            }
            if (j2 != 0L) {
                j |= dark ? 40L : 20L;
            }
            subtitleColor = dark ? getColorFromResource(this.subtitleView, R.color.white) : getColorFromResource(this.subtitleView, R.color.textColorPrimary);
            titleColor = dark ? getColorFromResource(this.titleView, R.color.white) : getColorFromResource(this.titleView, R.color.textColorPrimary);
        } else {
            subtitleColor = 0;
            subtitle = null;
            title = null;
        }
        if ((j & 3L) != 0L) {
            ViewBindingAdapter.setBackground(this.rootLayout, drawable);
            TextViewBindingAdapter.setText(this.titleView, title);
            this.titleView.setTextColor(titleColor);
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
            this.subtitleView.setTextColor(subtitleColor);
            this.badgeBinding.setDashboard(dashboard);
        }
        // Bit 2 is set only by invalidateAll, so the arrow image is loaded on a full rebind and
        // not on each dashboard change.
        if ((j & 2L) != 0L) {
            CommonUtils.setImageFromResource(this.arrowView, R.drawable.ic_arrow_text, this.arrowView);
        }
        // Runs after setDashboard so the badge renders from the same model that this pass applied.
        executeBindingsOn(this.badgeBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included badge layout also counts as pending work for this binding.
        if (this.badgeBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.badgeBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // The super call passes 0 observed fields, so no field change ever marks this binding
        // dirty.
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.badgeBinding.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int i, Object obj) {

        // 48 is the generated id of the dashboard variable; any other id returns false to signal
        // that this layout does not use the variable.
        if (48 == i) {
            this.dashboard = (Dashboard) obj;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            notifyPropertyChanged(48);
            super.requestRebind();
            return true;
        }
        return false;
    }

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(4, new String[]{"badge_feature"}, new int[]{5}, new int[]{R.layout.badge_feature});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.info, 6);
    }
}
