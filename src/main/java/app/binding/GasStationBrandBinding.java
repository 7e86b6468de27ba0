/*
 * Fills one brand row from a GasStationBrand passed as variable 0. It shows the brand's title, a
 * formatted distance when one is present, and a logo loaded with Picasso.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.util2.CurrencyFormatter;
import br.com.dormerix.zonaazul.model.GasStationBrand;
import br.com.jalravo.ftz.R;

import com.squareup.picasso.Picasso;

/**
 * Binding of layout/item_gas_station_brand (a row of FuelControlGasStationListActivity, variable 0 = a GasStationBrand):
 * the brand's logo and name, and, for a station found near the user, its distance.
 */
public class GasStationBrandBinding extends RowBinding {

    public final ImageView image;
    public final TextView title;
    public final TextView distance;

    public GasStationBrandBinding(DataBindingComponent component, View root) {
        super(component, root);
        image = root.findViewById(R.id.image);
        title = root.findViewById(R.id.title);
        distance = root.findViewById(R.id.distance);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId != 0) return false;
        GasStationBrand brand = (GasStationBrand) value;
        title.setText(brand != null ? brand.getTitle() : null);
        // The distance is formatted through CurrencyFormatter.formatDistance only when it is
        // present; otherwise null is passed.
        show(distance, brand != null && brand.getDistance() != null ? CurrencyFormatter.formatDistance(brand.getDistance()) : null);
        // A URL starts a Picasso load into the image. Without one, any pending request for this
        // view is cancelled and the image cleared, so a recycled row does not keep the previous
        // brand's logo.
        if (brand != null && brand.getImageUrl() != null) Picasso.get().load(brand.getImageUrl()).into(image);
        else { Picasso.get().cancelRequest(image); image.setImageDrawable(null); }
        return true;
    }
}
