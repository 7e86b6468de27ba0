/*
 * Finds the row's four views once, then applies each variable that arrives through setVariable.
 * One id toggles the section gap, and another fills the icon, name, balance and row alpha from a
 * PaymentType. Any other id returns false so the caller knows it was not handled.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.util2.CurrencyFormatter;
import br.com.dormerix.zonaazul.model.PaymentType;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/item_payment_method, one way to pay on SelectPaymentMethodActivity (MultiTypeRecyclerAdapter kind
 * 12): the method's icon and name (when it shows one), the wallet balance, a greyed row when it can't be chosen, and a
 * gap above the first row of a new section (variable 207).
 */
public final class PaymentMethodItemBinding extends RowBinding {

    public final ImageView iconImage;
    public final TextView nameText;
    public final TextView balanceText;
    public final View sectionSpace;

    public PaymentMethodItemBinding(DataBindingComponent component, View root) {
        super(component, root);
        iconImage = root.findViewById(R.id.icon_image);
        nameText = root.findViewById(R.id.name_text);
        balanceText = root.findViewById(R.id.balance_text);
        sectionSpace = root.findViewById(R.id.section_space);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Only a TRUE value shows the gap; null or false collapse it to GONE, so it takes no
        // space.
        if (variableId == 207) {
            sectionSpace.setVisibility(Boolean.TRUE.equals(value) ? View.VISIBLE : View.GONE);
            return true;
        }
        if (variableId != 165) return false;
        PaymentType type = (PaymentType) value;
        iconImage.setImageDrawable(type != null ? type.getIcon() : null);
        // The name is hidden only when getShowName is exactly FALSE; a null flag still shows it.
        nameText.setText(type != null && !Boolean.FALSE.equals(type.getShowName()) ? type.getName() : null);
        balanceText.setVisibility(type != null && type.getBalance() != null ? View.VISIBLE : View.GONE);
        balanceText.setText(type != null && type.getBalance() != null ? CurrencyFormatter.format(type.getBalance(), false) : null);
        // Rows are dimmed to 0.4 unless enabled is exactly TRUE, so a null flag or a null type
        // counts as not choosable.
        getRoot().setAlpha(type != null && Boolean.TRUE.equals(type.getEnabled()) ? 1f : 0.4f);
        return true;
    }
}
