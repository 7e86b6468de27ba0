/*
 * Shows one coupon's zone name and formatted value on a pager page. setVariable stores the coupon
 * and binds at once, so the page always matches the last coupon given.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.util2.CurrencyFormatter;
import br.com.dormerix.zonaazul.model.Coupon;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/item_coupon (a page of ActivationDetailActivity's coupon pager, variable 44): the coupon's zone and
 * value.
 */
public class BoletoSuccessImpl extends BoletoSuccess {
    public final TextView zone;
    public final TextView value;
    public Coupon coupon;

    public BoletoSuccessImpl(DataBindingComponent component, View root) {
        super(component, root);
        zone = root.findViewById(R.id.zone);
        value = root.findViewById(R.id.value);
    }

    @Override
    protected void executeBindings() {
        // The zone name comes from the coupon's zone type; a null coupon or a null zone type
        // leaves the text null.
        zone.setText(coupon != null && coupon.getZoneType() != null ? coupon.getZoneType().getName() : null);
        // The value goes through CurrencyFormatter.formatPrice only when it is present; otherwise
        // the text is null.
        value.setText(coupon != null && coupon.getValue() != null ? CurrencyFormatter.formatPrice(coupon.getValue()) : null);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Only id 44 is taken; other ids return false and leave the page as it was.
        if (variableId != 44) return false;
        coupon = (Coupon) value;
        executeBindings();
        return true;
    }
}
