/*
 * Drives the payment-code screen. Every setter stores its value in the inherited field and then
 * reruns executeBindings, and the constructor runs it once so the screen starts consistent.
 * executeBindings derives everything from the current order and the inherited expired and copied
 * flags. From these it sets whether the icon and countdown show, the secondary button's visibility
 * and label, and the loading overlay.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import br.com.dormerix.zonaazul.model.Order;
import br.com.dormerix.zonaazul.model.ProductOrder;
import br.com.dormerix.zonaazul.model.Redeem;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/activity_pix_payment (PixPaymentActivity): finds its views by id. Before an order exists the
 * secondary button generates the Pix code; once the order is there its QR code and count down show and the button
 * copies the code (or tells it was copied); an expired order hides the button. The loading view follows loading.
 */
public class OrderStatusBindingImpl extends OrderStatusBinding {

    public OrderStatusBindingImpl(DataBindingComponent component, View root) {
        super(component, root, root.findViewById(R.id.app_bar_help), root.findViewById(R.id.logo_image),
                root.findViewById(R.id.scroll_view), root.findViewById(R.id.count_down_view),
                root.findViewById(R.id.pay_button), root.findViewById(R.id.pix_container),
                root.findViewById(R.id.icon_image), root.findViewById(R.id.loading_view),
                root.findViewById(R.id.action_button), root.findViewById(R.id.footer_container),
                root.findViewById(R.id.secondary_button));
        setRootTag(root);
        // No order exists yet, so this first pass hides the icon and the countdown and labels the
        // secondary button as generate.
        executeBindings();
    }

    @Override
    public void setOrder(Order order) {
        this.order = order;
        executeBindings();
    }

    @Override
    public void setActive(boolean active) {
        this.active = active;
        executeBindings();
    }

    @Override
    public void setRedeem(Redeem redeem) {
        this.redeem = redeem;
        executeBindings();
    }

    @Override
    public void setLoading(Boolean loading) {
        this.loading = loading;
        executeBindings();
    }

    @Override
    public void setProductOrder(ProductOrder productOrder) {
        this.productOrder = productOrder;
        executeBindings();
    }

    @Override
    protected void executeBindings() {
        // An order without a QR code counts as no code, so the screen stays in its pre-generation
        // state.
        boolean hasCode = order != null && order.getQrCode() != null;
        iconImage.setVisibility(hasCode ? View.VISIBLE : View.GONE);
        // The countdown needs both a code and a remaining time. hasCode guarantees order is
        // non-null before getRemainingTime is called.
        countDownView.setVisibility(hasCode && order.getRemainingTime() != null ? View.VISIBLE : View.GONE);
        secondaryButton.setVisibility(expired ? View.GONE : View.VISIBLE);
        // Label choice: no code gives the generate label, a code with copied set gives the copied
        // label, and a code without it gives the copy label.
        secondaryButton.setText(!hasCode ? R.string.payment_pix_generate_button
                : copied ? R.string.payment_pix_copied_button : R.string.payment_pix_copy_button);
        // A null loading leaves the overlay as it was, so only an explicit true or false shows or
        // hides it.
        if (loading != null) {
            if (loading) loadingView.show();
            else loadingView.hide();
        }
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
