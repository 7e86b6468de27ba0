/*
 * Shows a form field's title. Setting variable 69 stores the Field and marks bit 1, and
 * executeBindings writes the field's title into the single TextView. Bit 2 is the full-refresh bit
 * set by invalidateAll, and the constructor calls invalidateAll so the first pass always runs.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import br.com.jalravo.typeform.Field;

public final class FieldTitleBinding extends FieldBindingBase {
    /**
     * Starts with every bit set; the constructor then replaces this value with the full-refresh
     * bit 2.
     */
    public long mDirtyFlags = -1L;
    public final TextView title;

    public FieldTitleBinding(View root, DataBindingComponent bindingComponent) {
        // mapBindings returns two slots: slot 0 is the root LinearLayout and slot 1 is the title
        // TextView.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 2,
                null, null));
    }

    private FieldTitleBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((LinearLayout) bindings[0]).setTag(null);
        this.title = (TextView) bindings[1];
        // Tags are cleared after mapping, so the views no longer carry the markers that
        // mapBindings used to find them.
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any other id returns false and leaves the state untouched.
        if (69 == variableId) {
            this.mField = (Field) variable;
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(69);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Field field = (Field) this.mField;
        // Mask 3 covers a new field (bit 1) or a full refresh (bit 2). A null field writes null,
        // which clears the title text.
        long fieldChanged = dirtyFlags & 3L;
        String title2 = fieldChanged != 0L && field != null ? field.getTitle() : null;
        if (fieldChanged != 0L) {
            TextViewBindingAdapter.setText(this.title, title2);
        }
    }
}
