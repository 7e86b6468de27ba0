/*
 * Binds one ZalreLorBillingOptions entry to a row showing its formatted charge and an included
 * radio button that is checked when the entry matches the selected option. setVariable stores the
 * item or the selection, marks a dirty bit under the instance lock and requests a rebind.
 * executeBindings then consumes those bits, updates the charge text and radio state, and flushes
 * the radio binding. The radio binding is invalidated, given the lifecycle owner and checked for
 * pending work alongside this one.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.util2.CurrencyFormatter;

import br.com.dormerix.zonaazul.model.ZalreLorBillingOptions;
import br.com.jalravo.ftz.R;

public final class ZalreLorOptionBinding extends ViewBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Bit 1 marks a new item, bit 2 a new selection and bit 4 a full invalidation. The initial -1
     * keeps hasPendingBindings true until the first pass.
     */
    public long mDirtyFlags = -1L;
    public final RadioButtonBinding radioButton;
    public final TextView chargeText;

    static {
        // Four slots: the root in 0, the view hosting the radio_button include in 1, the charge
        // text in 2 and the included binding object in 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, new String[]{"radio_button"}, new int[]{3}, new int[]{R.layout.radio_button});
    }

    public ZalreLorOptionBinding(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view, 0);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, null);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        linearLayout.setTag(null);
        LinearLayout linearLayout2 = (LinearLayout) bindings[1];
        linearLayout2.setTag(null);
        radioButton = (RadioButtonBinding) bindings[3];
        // Links the radio binding to this one as its contained child.
        setContainedBinding(radioButton);
        TextView textView = (TextView) bindings[2];
        chargeText = textView;
        // Clears the binding tag that mapBindings used to locate the view.
        chargeText.setTag(null);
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
        // Pending work inside the radio binding counts as pending for this row.
        if (radioButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning bit 4 alone passes both masks in executeBindings; the radio binding is
            // invalidated as well so it redraws too.
            mDirtyFlags = 4L;
        }
        radioButton.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variableValue) {
        // Id 20 stores the item and id 196 the selection. Any other id returns false so the caller
        // knows the variable is not used here.
        if (20 == variableId) {
            item = (ZalreLorBillingOptions) variableValue;
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            this.notifyPropertyChanged(20);
            super.requestRebind();
            return true;
        } else if (196 == variableId) {
            selected = (ZalreLorBillingOptions) variableValue;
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
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The radio binding shares this row's lifecycle owner.
        radioButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a value set during the pass leaves bits for the
        // next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ZalreLorBillingOptions option = (ZalreLorBillingOptions) this.item;
        ZalreLorBillingOptions selectedOption = (ZalreLorBillingOptions) this.selected;

        String priceText = null;
        String selectedOptionId = null;

        boolean selectedOptionObjectsEqualsTrue = false;
        if ((dirtyFlags & 7L) != 0) {
            // The charge is formatted only when the item changed or all was invalidated; a null
            // item passes a null charge value to formatCharge.
            String formattedCharge = (dirtyFlags & 5L) != 0L ? CurrencyFormatter.formatCharge(option != null ? option.getChargeValue() : null, false) : null;
            String id;
            if (option != null) {
                id = option.getIdentifier();
            } else {
                id = null;
            }
            if (selectedOption != null) {
                selectedOptionId = selectedOption.getIdentifier();
            }
            // The match compares identifiers, not object identity, so a different instance with
            // the same identifier still checks the button. For example, ids "A" and "A" give true.
            // A null item id or a null selection gives false.
            if (id != null) {
                selectedOptionObjectsEqualsTrue = id.equals(selectedOptionId);
            }
            priceText = formattedCharge;
        }

        if ((dirtyFlags & 7L) != 0) {
            // The radio state is rewritten on any dirty bit, because both the item and the
            // selection affect the match.
            radioButton.setChecked(selectedOptionObjectsEqualsTrue);
        }
        if ((dirtyFlags & 5L) != 0) {
            // Mask 5 skips the text when only the selection changed.
            TextViewBindingAdapter.setText(chargeText, priceText);
        }
        // Runs outside the guards so the radio binding's own pending changes are applied on every
        // pass.
        ViewDataBinding.executeBindingsOn(radioButton);
    }

}
