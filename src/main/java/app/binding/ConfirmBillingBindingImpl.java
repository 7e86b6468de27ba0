/*
 * Binds the auto-recharge screen. The inherited view fields come from id lookups passed to the
 * ConfirmBillingBinding constructor, and each typed setter stores its value and then reruns
 * executeBindings. That single pass rebuilds the whole screen from every stored value, so the
 * setters may be called in any order and the last call leaves the views consistent. Generic
 * setVariable, pending bindings and field observation are all disabled.
 */
package app.binding;

import android.text.Spanned;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.util2.CurrencyFormatter;
import br.com.dormerix.zonaazul.model.Order;
import br.com.dormerix.zonaazul.model.PaymentMethod;
import br.com.dormerix.zonaazul.model.RejectedBillingConfiguration;
import br.com.dormerix.zonaazul.model.ZalreLorBillingOptions;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/activity_toll_tag_auto_recharge (ZalreLorAutoRechargeActivity): finds its views by id. The switch
 * shows switchChecked; the holder shows the recharge amount and the card; the confirm button shows for a pending order
 * (to open it) or a rejected configuration (to retry it); the secondary (cancel) button shows while recharge is on.
 */
public class ConfirmBillingBindingImpl extends ConfirmBillingBinding {

    public ConfirmBillingBindingImpl(DataBindingComponent component, View root) {
        super(component, root, root.findViewById(R.id.title_text), root.findViewById(R.id.app_bar),
                root.findViewById(R.id.confirm_button), root.findViewById(R.id.message_text),
                root.findViewById(R.id.loading_view), root.findViewById(R.id.submit_view),
                root.findViewById(R.id.subtitle_text), root.findViewById(R.id.holder),
                root.findViewById(R.id.secondary_button), root.findViewById(R.id.switch_view));
        setRootTag(root);
    }

    @Override
    public void setSwitchChecked(Boolean switchChecked) {
        this.switchChecked = switchChecked;
        executeBindings();
    }

    @Override
    public void setZalreLorOptions(ZalreLorBillingOptions zalreLorOptions) {
        this.zalreLorOptions = zalreLorOptions;
        executeBindings();
    }

    @Override
    public void setDescription(Spanned description) {
        this.description = description;
        executeBindings();
    }

    @Override
    public void setPaymentMethod(PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
        executeBindings();
    }

    @Override
    public void setOrder(Order order) {
        this.order = order;
        executeBindings();
    }

    @Override
    public void setRejectedConfig(RejectedBillingConfiguration rejectedConfig) {
        this.rejectedConfig = rejectedConfig;
        executeBindings();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        executeBindings();
    }

    @Override
    protected void executeBindings() {
        // A null switchChecked counts as off, so until the setter runs, the holder is disabled and
        // the cancel button is hidden.
        boolean checked = switchChecked != null && switchChecked;
        titleText.setText(title);
        messageText.setText(description);
        // Writes the switch only when its state differs from the stored flag, so a rebind leaves a
        // switch that already matches untouched.
        if (switchView.isChecked() != checked) {
            switchView.setChecked(checked);
        }
        // The holder is enabled only while recharge is on.
        holder.setEnabled(checked);
        // Formats the charge value with false as the formatter's second argument; when there are
        // no options, the formatter receives null.
        String amount = CurrencyFormatter.format(zalreLorOptions != null ? zalreLorOptions.getChargeValue() : null, false);
        // A missing payment method or missing last digits falls back to an empty string, so the
        // option text still formats with an empty card part.
        String card = paymentMethod != null && paymentMethod.getLastDigits() != null ? paymentMethod.getLastDigits() : "";
        // The amount and the card fill the two format arguments of the option string resource, in
        // that order.
        subtitleText.setText(getRoot().getContext().getString(R.string.toll_tag_auto_recharge_option, amount, card));
        // Shows the confirm button when either an order or a rejected configuration is present.
        confirmButton.setVisibility(order != null || rejectedConfig != null ? View.VISIBLE : View.GONE);
        // An order takes priority: with both present, the label is the pending-order text, and
        // with only a rejected configuration it is the retry text. With neither, the label is
        // still set to retry, but the button is hidden.
        confirmButton.setText(order != null ? R.string.toll_tag_auto_recharge_pending_order : R.string.toll_tag_auto_recharge_retry);
        // The cancel button follows the switch: on shows it, while off or null hides it.
        secondaryButton.setVisibility(checked ? View.VISIBLE : View.GONE);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns false for every id, so generic variable setting never changes this screen; only the
     * typed setters do.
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
