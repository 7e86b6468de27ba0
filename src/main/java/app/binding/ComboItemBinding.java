/*
 * Binds a String item to a label and tints the row background according to whether the item equals
 * the selected String. setVariable stores either value, sets its dirty bit under the instance lock
 * and requests a rebind. executeBindings later reads and clears those bits and writes only the
 * views whose inputs changed.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import br.com.jalravo.ftz.R;

public final class ComboItemBinding extends ViewBindingBase {

    /**
     * Bit 1 marks a new item, bit 2 a new selection and bit 4 a full invalidation. The initial -1
     * reports pending work until the first pass.
     */
    public long mDirtyFlags = -1L;
    public final RelativeLayout container;
    public final TextView labelText;

    public ComboItemBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view, 0);
        // Two binding slots: the root RelativeLayout in slot 0 and the label in slot 1, with no
        // includes or id-only views.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null);
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        container = relativeLayout;
        // Clears the binding tag that mapBindings used to locate the view.
        container.setTag(null);
        TextView textView = (TextView) bindings[1];
        labelText = textView;
        labelText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops the per-variable bits; bit 4 alone still passes
            // both masks in executeBindings, so every view is rewritten.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variableValue) {
        // Any id other than the two handled returns false, telling the caller this layout has no
        // such variable.
        if (83 == variableId) {
            item = (String) variableValue;
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            this.notifyPropertyChanged(83);
            super.requestRebind();
            return true;
        } else if (196 == variableId) {
            selected = (String) variableValue;
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            this.notifyPropertyChanged(196);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a setVariable arriving during the pass leaves
        // fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String label = (String) this.item;
        String selectedValue = (String) this.selected;

        boolean labelSelectedValueObjectsEqualsTrue = false;
        int containerColor = 0;

        if ((dirtyFlags & 7L) != 0) {
            // A null selection never matches. For example, item "Car" with selection "Car" picks
            // combo_bg_selected; selection null or "Bike" picks combo_bg.
            if (selectedValue != null) {
                labelSelectedValueObjectsEqualsTrue = selectedValue.equals(label);
            }

            if ((dirtyFlags & 7L) != 0) {
                if (labelSelectedValueObjectsEqualsTrue) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
            containerColor = ViewDataBinding.getColorFromResource(container, labelSelectedValueObjectsEqualsTrue ? R.color.combo_bg_selected : R.color.combo_bg);
        }

        if ((dirtyFlags & 7L) != 0) {
            ViewBindingAdapter.setBackground(container, Converters.convertColorToDrawable(containerColor));
        }
        // Mask 5 skips the text when only the selection changed, so a selection change repaints
        // just the background.
        if ((dirtyFlags & 5L) != 0) {
            TextViewBindingAdapter.setText(labelText, label);
        }
    }
}
