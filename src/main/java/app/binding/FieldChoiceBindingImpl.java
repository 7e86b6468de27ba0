/*
 * Renders one selectable typeform choice as a row with a check icon, a title and a free-text
 * field, styled by whether the choice's id equals the selected string. setVariable stores the
 * option, the selected id or the custom text and sets dirty bit 1, 2 or 4; invalidateAll sets bit
 * 8. executeBindings recomputes only the values whose inputs carry a dirty bit. Along the way it
 * adds internal bits, so one derived value can trigger the recomputation of another later in the
 * same pass.
 */
package app.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.codec.DrawableResolver;
import app.ui.bindings.ViewBindings;

import br.com.jalravo.ftz.R;
import br.com.jalravo.typeform.FieldPropertyChoice;

import com.google.android.material.textfield.TextInputEditText;

public final class FieldChoiceBindingImpl extends ValtaNexOptionsBinding {

    /**
     * Input bits are 1 for option, 2 for selected, 4 for customText and 8 for a full rebind. Mask
     * 13 (1|4|8) drives isOther and the title text, mask 11 (1|2|8) drives selection styling and
     * visibility, mask 12 (4|8) drives the edit text, and bit 8 alone drives the length limit.
     */
    public long dirtyFlags = -1L;

    public final LinearLayout optionItemLayout;

    public final ImageView option_iconCheck;

    public FieldChoiceBindingImpl(View view, DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, null));
    }

    private FieldChoiceBindingImpl(View view, DataBindingComponent dataBindingComponent, Object[] objArr) {
        // The edit field (slot 2) and the title (slot 1) are base-class fields, so they go through
        // its constructor; the row layout and the check icon are slots 0 and 3.
        super(dataBindingComponent, view, (TextInputEditText) objArr[2], (TextView) objArr[1]);
        this.editTextCustomOption.setTag(null);
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.optionItemLayout = linearLayout;
        linearLayout.setTag(null);
        ImageView imageView = (ImageView) objArr[3];
        this.option_iconCheck = imageView;
        imageView.setTag(null);
        this.option_title.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {

        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        FieldPropertyChoice option = this.option;
        String selected = this.selected;
        String customText = this.customText;
        String text = null;
        String id;
        boolean isOther;
        // Both the isOther and isSelected checks need the option's id, so it is read whenever any
        // input bit is set.
        if ((j & 15L) != 0L) {
            if (option != null) {
                id = option.getId();
            } else {
                id = null;
            }
            long j2 = j & 13L;
            if (j2 != 0L) {
                if (id != null) {
                    // Only the literal id "other" marks the free-text choice; a null option or id
                    // is never treated as "other".
                    isOther = id.equals("other");
                } else {
                    isOther = false;
                }
                if (j2 != 0L) {
                    if (isOther) {
                        j |= 128L;
                    } else {
                        j |= 64L;
                    }
                }
            } else {
                isOther = false;
            }
        } else {
            id = null;
            isOther = false;
        }
        long j3 = j & 11L;
        boolean isSelected;
        int iconTint;
        Drawable iconDrawable;
        int titleColor;
        Drawable background;
        if (j3 != 0L) {
            if (id != null) {
                // equals is called on the id, so a null selected string leaves every option
                // unselected.
                isSelected = id.equals(selected);
            } else {
                isSelected = false;
            }
            if (j3 != 0L) {
                // The selected mask includes bit 512, which the block below uses to work out
                // isOther when only selected changed and mask 13 skipped that check.
                j |= isSelected ? 174592L : 87296L;
            }
            // Example: an option with id "a" and selected "a" gets the brand_color tint and title
            // colour, ic_check and the selected stroke background. With selected "b" it gets the
            // white_35_percent tint, a white title, ic_indicator_check_white and the plain stroke.
            ImageView iconCheck = this.option_iconCheck;
            iconTint = isSelected ? getColorFromResource(iconCheck, R.color.brand_color)
                    : getColorFromResource(iconCheck, R.color.white_35_percent);
            Context context = iconCheck.getContext();
            int iconRes;
            if (isSelected) {
                iconRes = R.drawable.ic_check;
            } else {
                iconRes = R.drawable.ic_indicator_check_white;
            }
            iconDrawable = DrawableResolver.resolveDrawable(context, iconRes);
            titleColor = getColorFromResource(this.option_title, !isSelected ? R.color.white : R.color.brand_color);
            background = DrawableResolver.resolveDrawable(this.optionItemLayout.getContext(),
                    isSelected ? R.drawable.curved_stroke_typeform_selected : R.drawable.curved_stroke_typeform);
        } else {
            iconDrawable = null;
            background = null;
            iconTint = 0;
            isSelected = false;
            titleColor = 0;
        }
        // Trace for a change to selected alone (j = 2): mask 13 is zero, so isOther stayed false,
        // but a selected row set bit 512, so isOther is read again from the id before showCustom
        // is decided.
        if ((j & 512L) != 0L) {
            if (id != null) {
                isOther = id.equals("other");
            }
            if ((j & 13L) != 0L) {
                if (isOther) {
                    j |= 128L;
                } else {
                    j |= 64L;
                }
            }
        }
        long j4 = j & 11L;
        int titleVisibility;
        int editVisibility;
        if (j4 != 0L) {
            // A selected "other" option shows the free-text field instead of its title
            boolean showCustom;
            if (isSelected) {
                showCustom = isOther;
            } else {
                showCustom = false;
            }
            if (j4 != 0L) {
                j |= showCustom ? 524320L : 262160L;
            }
            // Whenever this block runs, exactly one of the title and the edit field is visible.
            titleVisibility = showCustom ? View.GONE : View.VISIBLE;
            editVisibility = !showCustom ? View.GONE : View.VISIBLE;
        } else {
            editVisibility = View.VISIBLE;
            titleVisibility = View.VISIBLE;
        }
        // Bit 64 is added only for options that are not "other", so the label is read only when it
        // will be shown.
        String label = (j & 64L) != 0L && option != null ? option.getLabel() : null;
        long j5 = j & 13L;
        if (j5 != 0L) {
            // The "other" option's title shows the custom text; every other option shows its
            // label.
            text = isOther ? customText : label;
        }
        if ((j & 8L) != 0L) {
            // The 144-character limit depends on no variable, so it is applied only on a full
            // rebind.
            TextViewBindingAdapter.setMaxLength(this.editTextCustomOption, 144);
        }
        if ((j & 11L) != 0L) {
            this.editTextCustomOption.setVisibility(editVisibility);
            ViewBindingAdapter.setBackground(this.optionItemLayout, background);
            ImageViewBindingAdapter.setImageDrawable(this.option_iconCheck, iconDrawable);
            this.option_title.setTextColor(titleColor);
            this.option_title.setVisibility(titleVisibility);
            // setImageTintList exists from API 21 on, so builds below that leave the icon
            // untinted.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.option_iconCheck.setImageTintList(Converters.convertColorToColorStateList(iconTint));
            }
        }
        if ((j & 12L) != 0L) {
            // This runs on customText changes and full rebinds whatever the visibility, so the
            // edit field mirrors customText even while it is hidden.
            ViewBindings.bindTranslatedText(this.editTextCustomOption, customText);
        }
        if (j5 != 0L) {
            ViewBindings.bindTranslatedTextView(this.option_title, text);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {

        // 151, 196 and 113 are the generated ids of option, selected and customText; each sets its
        // own dirty bit and requests a rebind, and any other id returns false.
        if (151 == i) {
            this.option = (FieldPropertyChoice) obj;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            notifyPropertyChanged(151);
            super.requestRebind();
            return true;
        }
        if (196 == i) {
            this.selected = (String) obj;
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            notifyPropertyChanged(196);
            super.requestRebind();
            return true;
        }
        if (113 == i) {
            this.customText = (String) obj;
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            notifyPropertyChanged(113);
            super.requestRebind();
            return true;
        }
        return false;
    }
}
