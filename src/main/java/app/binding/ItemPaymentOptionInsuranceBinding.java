/*
 * Shows an insurer payment option as title, subtitle and a struck-through former price.
 * setVariable() accepts any id, as long as the value is null or an InsurerPaymentOption, and
 * passes it to setOption().
 */
package app.binding;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import br.com.dormerix.zonaazul.model.form.InsurerPaymentOption;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/item_payment_option_insurance (a row of InsurancePaymentSheet's list, variable 151 = the
 * InsurerPaymentOption): its title, subtitle and former price struck through.
 */
public class ItemPaymentOptionInsuranceBinding extends RowBinding {

    public final TextView title;
    public final TextView subtitle;
    public final TextView strikethroughTitle;
    private InsurerPaymentOption option;

    public ItemPaymentOptionInsuranceBinding(DataBindingComponent component, View root) {
        super(component, root);
        title = root.findViewById(R.id.title);
        subtitle = root.findViewById(R.id.subtitle);
        strikethroughTitle = root.findViewById(R.id.strikethrough_title);
        // Adds the strike-through flag once, ORed into the existing paint flags so the other flags
        // are kept. Rebinding never needs to set it again.
        strikethroughTitle.setPaintFlags(strikethroughTitle.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    public void setOption(InsurerPaymentOption value) {
        this.option = value;
        title.setText(value != null ? value.getTitle() : null);
        subtitle.setText(value != null ? value.getSubtitle() : null);
        String former = value != null ? value.getStrikethroughTitle() : null;
        // Uses show() rather than setText, so the former-price view is handled through
        // RowBinding's helper; a null option passes null.
        show(strikethroughTitle, former);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // The variable id is not checked; the value's type decides whether the row accepts it.
        if (value == null || value instanceof InsurerPaymentOption) {
            setOption((InsurerPaymentOption) value);
            return true;
        }
        return false;
    }
}
