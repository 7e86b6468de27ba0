/*
 * Abstract data-binding base for a vehicle exchange view. It holds a brand model and three
 * VehicleExchange variables whose setters a concrete subclass implements. It also keeps the
 * button, brand image, two layouts, divider and two texts handed to its constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.dormerix.zonaazul.model.VehicleBrandModel;
import br.com.dormerix.zonaazul.model.VehicleExchange;

public abstract class ValueTracker extends ViewDataBinding {

    public VehicleBrandModel brandModel;
    public VehicleExchange exchange;
    public VehicleExchange oldExchange;
    public VehicleExchange newExchange;
    public final AppCompatButton confirmButton;
    public final ImageView brandImage;
    public final LinearLayout brandLayout;
    public final View dividerView;
    public final LinearLayout exchangeLayout;
    public final TextView exchangeTitle;
    public final TextView exchangeSubtitle;

    /**
     * Each view argument is stored in the final field at the matching position. The zero given to
     * the base constructor means this class tracks no observable local fields.
     */
    public ValueTracker(DataBindingComponent bindingComponent, View view, AppCompatButton btn, ImageView jplaca, LinearLayout info, View divider, LinearLayout exchangeInfo, TextView title, TextView subtitle) {
        super((Object) bindingComponent, view, 0);
        confirmButton = btn;
        brandImage = jplaca;
        brandLayout = info;
        dividerView = divider;
        exchangeLayout = exchangeInfo;
        exchangeTitle = title;
        exchangeSubtitle = subtitle;
    }

    public abstract void setExchange(VehicleExchange exchange);

    public abstract void setOldExchange(VehicleExchange oldExchange);

    public abstract void setBrandModel(VehicleBrandModel brandModel);

    public abstract void setNewExchange(VehicleExchange newExchange);
}
