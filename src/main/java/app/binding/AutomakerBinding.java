/*
 * Shows one automaker's name and logo in a list row. setVariable is the only entry point: it
 * stores the Automaker and binds at once, so the views always match the last value set.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.ui.bindings.ViewBindings;
import br.com.dormerix.zonaazul.model.Automaker;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/item_automaker (DealershipsBrandActivity's rows): variable 9 the Automaker (name and logo); 180, the
 * typed filter, changes nothing shown.
 */
public class AutomakerBinding extends RowBinding {

    public final ImageView brandImage;
    public final TextView nameText;
    public Automaker automaker;

    public AutomakerBinding(DataBindingComponent component, View root) {
        super(component, root);
        brandImage = root.findViewById(R.id.brand);
        nameText = root.findViewById(R.id.name_text);
    }

    @Override
    protected void executeBindings() {
        // A null automaker clears the name and hands a null URL to setImageViewSrc, together with
        // the placeholder drawable.
        nameText.setText(automaker != null ? automaker.getName() : null);
        ViewBindings.setImageViewSrc(brandImage, automaker != null ? automaker.getImageUrl() : null,
                brandImage.getContext().getDrawable(R.drawable.ic_vehicle_brand_placeholder));
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Id 180 is accepted as handled but ignored, so setting it never rebinds; any id other
        // than 180 and 9 returns false.
        if (variableId == 180) return true;
        if (variableId != 9) return false;
        automaker = (Automaker) value;
        executeBindings();
        return true;
    }
}
