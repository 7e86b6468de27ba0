/*
 * Binds a labelled radio field: a text variable fills a TextView, and a checked variable is passed
 * on to an included radio_button binding. setVariable sets dirty bit 1 for text or 2 for checked,
 * while invalidateAll sets bit 4 and also invalidates the included binding. executeBindings
 * updates only the parts whose bits are set, then runs the included binding.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import br.com.jalravo.ftz.R;

public final class RadioFieldBindingImpl extends RadioFieldBinding {

    /**
     * The LinearLayout at index 1 hosts the radio_button layout, whose binding fills slot 3 of the
     * 4-slot array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, new String[]{"radio_button"}, new int[]{3}, new int[]{R.layout.radio_button});
    }

    /**
     * Bit 1 means text changed, bit 2 means checked changed and bit 4 means a full rebind.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final RadioButtonBinding mboundView3;

    @NonNull
    public final TextView mboundView2;

    public RadioFieldBindingImpl(@NonNull View view, @NonNull DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(component, view, 4, sIncludes, null));
    }

    private RadioFieldBindingImpl(@NonNull View view, @NonNull DataBindingComponent component, Object[] objects) {
        super(component, view, 0);

        ((LinearLayout) objects[0]).setTag(null);
        ((LinearLayout) objects[1]).setTag(null);
        // The included binding is kept and registered as contained by this one.
        this.mboundView3 = (RadioButtonBinding) objects[3];
        this.setContainedBinding(this.mboundView3);
        this.mboundView2 = (TextView) objects[2];
        this.mboundView2.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }


    @Override
    public final void invalidateAll() {

        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.mboundView3.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {

        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the radio button binding also counts as pending work here.
        if (this.mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int n, @Nullable Object o) {

        boolean b = false;

        // 126 is text and 196 is checked, which is cast to Boolean and may be null; any other id
        // returns false.
        if (126 == n) {
            this.text = (String) o;
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            this.notifyPropertyChanged(126);
            super.requestRebind();
            b = true;
        } else if (196 == n) {
            this.checked = (Boolean) o;
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            this.notifyPropertyChanged(196);
            super.requestRebind();
            b = true;
        }

        return b;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner value) {
        super.setLifecycleOwner(value);
        this.mboundView3.setLifecycleOwner(value);
    }

    @Override
    public final boolean onFieldChange(int n, Object o, int n2) {
        return false;
    }

    @Override
    public final void executeBindings() {

        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final String s = this.text;
        final Boolean checked = this.checked;

        // Mask 6 (2|4): the radio button's state follows checked when checked changes or on a full
        // rebind.
        if ((mDirtyFlags & 0x6L) != 0L) {
            this.mboundView3.setChecked(checked);
        }

        // Mask 5 (1|4): the label is rewritten only when text changed or on a full rebind.
        if ((mDirtyFlags & 0x5L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView2, s);
        }

        // This runs last, so the included binding applies the checked value it was just given.
        executeBindingsOn(this.mboundView3);
    }

}
