/*
 * Drives the micro-insurance screen from two stored values, the insurance and an enabled flag.
 * Each setter saves its value and rebinds the whole screen at once. executeBindings reads the
 * product inside the insurance for the title and the formatted price, and sets the footer's
 * enabled state. The opt-in setter checks the included section's card directly, outside
 * executeBindings. The id-based hooks do nothing, so only the typed setters change the views.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.util2.CurrencyFormatter;
import br.com.dormerix.zonaazul.model.MicroInsurance;
import br.com.dormerix.zonaazul.model.MicroInsuranceProduct;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/activity_micro_insurance (MicroInsuranceActivity): finds its views by id; shows the product's
 * description and price; the buy footer is enabled unless enabled is false.
 */
public class MicroInsuranceBindingImpl extends MicroInsuranceBinding {

    public MicroInsuranceBindingImpl(DataBindingComponent component, View root) {
        // Views are resolved once and passed to the MicroInsuranceBinding constructor in its
        // parameter order. Reordering these arguments would put views into the wrong fields.
        super(component, root, root.findViewById(R.id.container), root.findViewById(R.id.header),
                root.findViewById(R.id.logo), root.findViewById(R.id.details_layout), root.findViewById(R.id.title_text),
                root.findViewById(R.id.loading_view), root.findViewById(R.id.list), root.findViewById(R.id.action_button),
                root.findViewById(R.id.footer_layout), root.findViewById(R.id.footer_text));
        setRootTag(root);
    }

    @Override
    public void setInsurance(MicroInsurance microInsurance) {
        insurance = microInsurance;
        executeBindings();
    }

    @Override
    public void setEnabled(Boolean bool) {
        enabled = bool;
        executeBindings();
    }

    /** The terms card is checked while the user has opted in. */
    @Override
    public void setOptedIn(Boolean optedIn) {
        // super stores the value first. The cast assumes the card's root view is a CompoundButton
        // and throws ClassCastException otherwise. A null opt-in unchecks the card.
        super.setOptedIn(optedIn);
        ((android.widget.CompoundButton) section.card.getRoot()).setChecked(optedIn != null && optedIn);
    }

    @Override
    protected void executeBindings() {
        // A null insurance or a null product clears both the title and the price.
        MicroInsuranceProduct product = insurance != null ? insurance.getProduct() : null;
        titleText.setText(product != null ? product.getDescription() : null);
        // A null price clears the footer text rather than being passed to the formatter.
        footerText.setText(product != null && product.getPrice() != null ? CurrencyFormatter.formatPrice(product.getPrice()) : null);
        // Null counts as enabled, so only an explicit false disables the footer.
        footer.setEnabled(enabled == null || enabled);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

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
