/*
 * Fills the exchange row from three VehicleExchange values and a brand model. Each has its own
 * setter, which stores the value in the inherited field and writes the matching view at once. All
 * three exchanges share one text helper: an entry with a model reads as the model plus the
 * formatted value, and one without a model shows the value alone. The id-based hooks do nothing,
 * so executeBindings applies nothing and setVariable accepts no id. Callers must use the typed
 * setters.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;

import app.ui.bindings.ViewBindings;
import app.util2.CurrencyFormatter;
import br.com.dormerix.zonaazul.model.VehicleBrandModel;
import br.com.dormerix.zonaazul.model.VehicleExchange;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/item_vehicle_market_exchange, the exchange page of VehicleModelValueActivity
 * (VehicleModelValueBinder row 1): the user's vehicle (brand image, model and value; tapping it picks another vehicle),
 * the wanted model's value and the difference between the two, and the change button.
 */
public class MarketExchangeBinding extends ValueTracker {

    public final TextView brandText;

    public MarketExchangeBinding(DataBindingComponent component, View root) {
        // The shared views are resolved here and handed to the ValueTracker constructor in its
        // parameter order. ValueTracker keeps them in the fields the setters write to; brandText
        // is the only view this subclass looks up itself.
        super(component, root, (AppCompatButton) root.findViewById(R.id.change_button), (ImageView) root.findViewById(R.id.brand_image),
                (LinearLayout) root.findViewById(R.id.brand_layout), root.findViewById(R.id.divider),
                (LinearLayout) root.findViewById(R.id.exchange_layout), (TextView) root.findViewById(R.id.exchange_title),
                (TextView) root.findViewById(R.id.exchange_subtitle));
        brandText = root.findViewById(R.id.brand_text);
        // Tags the root with this binding, so the binding can later be found from the view.
        setRootTag(root);
    }

    /**
     * Returns null for a null exchange, which clears the TextView it is written to.
     */
    private static String text(VehicleExchange exchange) {
        if (exchange == null) return null;
        String value = CurrencyFormatter.format(exchange.getValue(), false);
        // An empty model counts as none. Model "" gives just the formatted value, while model "X"
        // gives "X - " followed by it.
        return exchange.getModel() == null || exchange.getModel().isEmpty() ? value : exchange.getModel() + " - " + value;
    }

    @Override
    public void setBrandModel(VehicleBrandModel brandModel) {
        this.brandModel = brandModel;
        // A null brand model passes null on to the image binder.
        ViewBindings.bindImageFromMap(brandImage, brandModel != null ? brandModel.getImage() : null);
    }

    /** The user's vehicle and its value. */
    @Override
    public void setOldExchange(VehicleExchange oldExchange) {
        this.oldExchange = oldExchange;
        brandText.setText(text(oldExchange));
    }

    /** The wanted model and its value. */
    @Override
    public void setExchange(VehicleExchange exchange) {
        this.exchange = exchange;
        exchangeTitle.setText(text(exchange));
    }

    /** The difference between the two values. */
    @Override
    public void setNewExchange(VehicleExchange newExchange) {
        this.newExchange = newExchange;
        exchangeSubtitle.setText(text(newExchange));
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Always false: no variable id is handled here. Assignment by id has no effect, and the typed
     * setters above are the only way in.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
