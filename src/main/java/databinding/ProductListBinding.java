/*
 * Holds the product list screen's views, a nested binding for the pending order banner and five
 * values set by the activity. The setters only assign fields, executeBindings is empty and
 * hasPendingBindings is false. As a result, the stored balance, message, subtitle, warning text
 * and pending order never reach a view from here. Showing them has to go through the view fields,
 * such as warningCard and pendingOrderView.
 */
package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import br.com.dormerix.zonaazul.model.Order;
import br.com.dormerix.zonaazul.view.LoadingView;
import br.com.dormerix.zonaazul.view.appBar.CustomAppBarHelp;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/activity_product_list (ProductListActivity): finds its views by id and holds its variables.
 */
public class ProductListBinding extends ViewDataBinding {

    public final CustomAppBarHelp appBar;
    public final View contentView;
    public final View infoView;
    public final LoadingView loading;
    public final View locationButton;
    public final View pendingOrderView;
    public final RecyclerView recyclerView;
    public final View warningCard;
    public final PendingOrderBannerBinding pendingOrderBanner;

    public Object balance;
    public Object message;
    /**
     * This is the only typed value; the others are Object and accept anything.
     */
    public Order pendingOrder;
    public Object subtitle;
    public Object warningText;

    public final android.view.View bottomContainer;
    public final android.view.View bottomSpacer;
    /**
     * Lookups run from the whole root. pendingOrderView and pendingOrderBanner use different ids,
     * pending_order and pending_order_banner, so they refer to separate views.
     */
    public ProductListBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        setRootTag(root);
        bottomContainer = root.findViewById(R.id.bottom_container);
        bottomSpacer = root.findViewById(R.id.bottom_spacer);
        appBar = root.findViewById(R.id.app_bar);
        contentView = root.findViewById(R.id.content_view);
        infoView = root.findViewById(R.id.info_view);
        loading = root.findViewById(R.id.loading);
        locationButton = root.findViewById(R.id.location_button);
        pendingOrderView = root.findViewById(R.id.pending_order);
        recyclerView = root.findViewById(R.id.recycler_view);
        warningCard = root.findViewById(R.id.warning_card);
        // The banner binding is built last, on the root of the included banner found by
        // pending_order_banner, and it tags that root with itself.
        pendingOrderBanner = new PendingOrderBannerBinding(component, root.findViewById(R.id.pending_order_banner));
    }

    public void setBalance(Object balance) {
        this.balance = balance;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    /**
     * This stores the order only; the banner binding is not updated from it.
     */
    public void setPendingOrder(Order pendingOrder) {
        this.pendingOrder = pendingOrder;
    }

    public void setSubtitle(Object subtitle) {
        this.subtitle = subtitle;
    }

    public void setWarningText(Object warningText) {
        this.warningText = warningText;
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
