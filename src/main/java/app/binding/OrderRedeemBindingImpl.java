/*
 * Concrete binding for the payment card screen. It resolves the views OrderRedeemBinding declares
 * and hands them to that constructor, then stores the product order and redeem when they are set.
 * This class writes nothing to the views, so the screen must use the stored values itself.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import br.com.dormerix.zonaazul.model.ProductOrder;
import br.com.dormerix.zonaazul.model.Redeem;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/activity_select_payment_card (SelectPaymentCardActivity): finds the views of
 * OrderRedeemBinding by id and keeps the order and redeem code the screen sets.
 */
public final class OrderRedeemBindingImpl extends OrderRedeemBinding {

    public OrderRedeemBindingImpl(DataBindingComponent component, View root) {
        // Arguments follow the superclass constructor's parameter order. Swapping two ids would
        // put views into the wrong fields with no compile error when their types match.
        super(component, root, root.findViewById(R.id.orders_container), root.findViewById(R.id.order_list),
                root.findViewById(R.id.redeem_container), root.findViewById(R.id.loading_view),
                root.findViewById(R.id.product_image), root.findViewById(R.id.action_button), root.findViewById(R.id.toolbar));
        setRootTag(root);
    }

    @Override
    public void setProductOrder(ProductOrder productOrder) {
        // Only stores the order; no rebinding follows. setRedeem below behaves the same way.
        this.productOrder = productOrder;
    }

    @Override
    public void setRedeem(Redeem redeem) {
        this.redeem = redeem;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Reports every id as unhandled, so variables set by id are ignored.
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
