/*
 * Binds one row of a vehicle model list. Variable 145 stores the model and marks bit 1, and
 * variable 180 stores the typed text and marks bit 2. executeBindings then shows the brand image
 * and the model name with the typed text highlighted. Bit 4, set by invalidateAll, forces every
 * view and is the only trigger for the arrow icon. The image block runs under mask 5 and the name
 * under mask 7, so a change of typed text alone redraws only the name.
 */
package app.binding;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.cache.ThemeUtils;
import app.ui.bindings.ViewBindings;
import app.util2.CurrencyFormatter;
import br.com.dormerix.zonaazul.model.FipeVehicleModel;
import br.com.jalravo.ftz.R;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class VehicleBrandBinding extends VehicleModelFipeBinding {
    /**
     * Starts with every bit set; the constructor replaces this value with the full-refresh bit 4.
     */
    public long mDirtyFlags = -1L;
    public final ImageView brand;
    public final TextView modelName;
    public final ImageView arrow;

    public VehicleBrandBinding(View root, DataBindingComponent bindingComponent) {
        // Four slots: slot 0 is the root LinearLayout, slot 1 the brand image, slot 2 the model
        // name and slot 3 the arrow.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4,
                null, null));
    }

    private VehicleBrandBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((LinearLayout) bindings[0]).setTag(null);
        this.brand = (ImageView) bindings[1];
        this.brand.setTag(null);
        this.modelName = (TextView) bindings[2];
        this.modelName.setTag(null);
        this.arrow = (ImageView) bindings[3];
        this.arrow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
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
        if (145 == variableId) {
            this.vehicleModel = (FipeVehicleModel) variable;
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(145);
            super.requestRebind();
            return true;
        }
        if (180 == variableId) {
            this.text = (String) variable;
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            notifyPropertyChanged(180);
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
        FipeVehicleModel fipeVehicleModel = this.vehicleModel;
        String vehicleName = this.text;
        long vehicleChanged = 7L & dirtyFlags;
        String brandImageUrl = null;
        Spanned brandModelString;
        if (vehicleChanged != 0L) {
            // The URL is read only on a model change or a full refresh. When only the text
            // changed, the URL stays null, but the image block below is skipped as well.
            if ((dirtyFlags & 5L) != 0L && fipeVehicleModel != null) {
                brandImageUrl = fipeVehicleModel.getBrandImageUrl();
            }
            Context context = getRoot().getContext();
            Locale locale = CurrencyFormatter.LOCALE;
            String modelText;
            // If the model, its brand-model string or the typed text is null, the name becomes
            // empty text. Empty typed text shows the formatted name without any highlight.
            if (fipeVehicleModel != null && fipeVehicleModel.getBrandModel() != null && vehicleName != null) {
                modelText = CurrencyFormatter.formatModelName(fipeVehicleModel.getBrandModel());
                if (!vehicleName.isEmpty()) {
                    // Worked case: formatted name "Gol 1.0" and typed "gol" give start 0, end
                    // min(3 + 0, 7) = 3 and match "Gol". In light mode the result is "<font
                    // color='#27262C'>Gol</font> 1.0". When the text is not found, start is -1,
                    // but the contains check keeps that value away from substring.
                    int start = modelText.toLowerCase().indexOf(vehicleName.toLowerCase());
                    int end = Math.min(vehicleName.length() + start, modelText.length());
                    if (modelText.toLowerCase().contains(vehicleName.toLowerCase())) {
                        // highlight the typed part of the model name
                        String match = modelText.substring(start, end);
                        String color = ThemeUtils.isDarkMode(context) ? "#FFFFFF" : "#27262C";
                        // Pattern.quote makes the match literal, so characters such as "." or "("
                        // in a model name are not read as regex. (?i) replaces every
                        // case-insensitive occurrence, not only the first. quoteReplacement keeps
                        // any "$" or "\" in the match from being read as a group reference.
                        modelText = modelText.replaceAll("(?i)".concat(Pattern.quote(match)),
                                Matcher.quoteReplacement("<font color='" + color + "'>" + match + "</font>"));
                    }
                }
            } else {
                modelText = "";
            }
            // Html.fromHtml turns the font tag into colored text, and an empty string yields empty
            // text.
            brandModelString = Html.fromHtml(modelText);
        } else {
            brandModelString = null;
        }
        if ((5L & dirtyFlags) != 0L) {
            ImageView brandView = this.brand;
            ViewBindings.bindImageWithPlaceholder(brandView, brandImageUrl, brandView.getContext().getDrawable(R.drawable.ic_vehicle_brand_placeholder));
        }
        if (vehicleChanged != 0L) {
            TextViewBindingAdapter.setText(this.modelName, brandModelString);
        }
        // The arrow icon is constant, so it is set only on a full refresh, which the constructor
        // triggers.
        if ((dirtyFlags & 4L) != 0L) {
            ImageView arrowView = this.arrow;
            arrowView.setImageResource(R.drawable.ic_cart_next);
        }
    }
}
