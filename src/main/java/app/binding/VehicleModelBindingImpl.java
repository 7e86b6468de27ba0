/*
 * Fills a brand/model search row. setVariable stores either the VehicleBrand or the search text
 * and reruns executeBindings at once. That step rebuilds the row name, bolds the first
 * case-insensitive match of the search, and loads the brand image with a placeholder.
 */
package app.binding;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import java.util.Locale;

import app.ui.bindings.ViewBindings;
import app.util2.AppUtils;
import br.com.dormerix.zonaazul.model.VehicleBrand;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/item_vehicle_model (the brand/model search rows of VehicleSearchModelActivity and
 * VehicleSearchBrandActivity): variable 24 the VehicleBrand (brand and model, brand image), 180 the typed search,
 * shown in bold where the name holds it.
 */
public class VehicleModelBindingImpl extends VehicleModelBinding {

    public final ImageView brandImage;
    public final TextView modelName;
    public VehicleBrand vehicleBrand;
    public String text;

    public VehicleModelBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
        brandImage = root.findViewById(R.id.brand);
        modelName = root.findViewById(R.id.model_name);
    }

    @Override
    protected void executeBindings() {
        VehicleBrand brand = vehicleBrand;
        // Brand and model are joined with a space, then trimmed: brand "Brand" with model "Model
        // 2" gives "Brand Model 2", a null brand with model "Model 2" gives "Model 2", and a null
        // VehicleBrand gives "".
        String name = brand == null ? "" : ((brand.getBrand() != null ? brand.getBrand() : "")
                + (brand.getModel() != null ? " " + brand.getModel() : "")).trim();
        SpannableString shown = new SpannableString(name);
        // The match is searched on Locale.ROOT lowercase copies, so letter case never blocks it.
        // Searching "mod" in "Brand Model 2" gives start 6, and the bold span covers 6 to 9. A
        // null or empty search gives -1 and no bold.
        int start = text == null || text.isEmpty() ? -1 : name.toLowerCase(Locale.ROOT).indexOf(text.toLowerCase(Locale.ROOT));
        if (start >= 0) {
            shown.setSpan(new StyleSpan(Typeface.BOLD), start, start + text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        modelName.setText(shown);
        // The image entry is looked up by the density suffix from AppUtils. A missing brand, image
        // or entry passes null, together with the placeholder drawable.
        ViewBindings.setImageViewSrc(brandImage, brand != null && brand.getImage() != null ? brand.getImage().get(AppUtils.getDensitySuffix()) : null,
                brandImage.getContext().getDrawable(R.drawable.ic_vehicle_brand_placeholder));
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Only 24 and 180 are handled; any other id returns false without rebinding.
        if (variableId == 24) {
            vehicleBrand = (VehicleBrand) value;
        } else if (variableId == 180) {
            text = (String) value;
        } else {
            return false;
        }
        executeBindings();
        return true;
    }
}
