/*
 * Finds the views of the vehicle debits screen once, in the constructor, and groups the vehicle
 * card, vehicle header, pay bar and footer as Part holders that look up their own action, confirm
 * and select buttons. Unlike the simpler bindings, its setters store a typed value and push it
 * into views right away. setDebitStatus drives the status title, footer text, pay bar and total,
 * and setOrder drives the footer. The setters are independent: setDebitStatus looks only at the
 * tax debit order inside the status, never at the order passed to setOrder.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.CurrencyFormatter;
import br.com.dormerix.zonaazul.model.Order;
import br.com.dormerix.zonaazul.model.TaxDebitOrder;
import br.com.dormerix.zonaazul.model.Vehicle;
import br.com.dormerix.zonaazul.model.VehicleDebitStatus;
import br.com.dormerix.zonaazul.model.VehicleTaxesStatusInformation;
import br.com.dormerix.zonaazul.view.LoadingView;
import br.com.dormerix.zonaazul.view.SelectVehicleBottomSheet;
import br.com.dormerix.zonaazul.view.appBar.CustomAppBarHelp;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/activity_vehicle_debits, the vehicle debit screens (BaseVehicleTaxesActivity:
 * fines, CRLV): the vehicle card and header, the debit status with its action buttons, the debit
 * list, the empty state and the payment footer. The set methods show their value in those views.
 */
public class ActivityBinding extends RowBinding {

    /** A part of the screen: its container and its action button. */
    public static final class Part {
        public final View container;
        public final View actionButton;
        public final View confirmButton;
        public final View selectButton;

        /**
         * container must be non-null because every lookup goes through it; only its own subtree is
         * searched, so several Parts can reuse the same button ids without clashing.
         */
        Part(View container) {
            this.container = container;
            actionButton = container.findViewById(R.id.action_button);
            confirmButton = container.findViewById(R.id.confirm_button);
            selectButton = container.findViewById(R.id.select_button);
        }

        public View getRoot() {
            return container;
        }
    }

    public final CustomAppBarHelp toolbarView;
    public final NestedScrollView contentScroll;
    public final Part vehicleCard;
    public final Part vehicleHeader;
    public final Part emptyState;
    public final View emptyView;
    public final Part footer;
    public final View bottomBar;
    public final View statusButton;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final Button tertiaryButton;
    public final Button linkButton;
    public final RecyclerView recyclerView;
    public final SelectVehicleBottomSheet selectVehicleSheet;
    public final LoadingView loadingView;
    public final TextView plateText;
    public final TextView statusTitle;
    public final TextView statusText;
    public final TextView disclaimerText;
    public final TextView footerText;
    public final TextView totalText;

    /**
     * Last values passed to the setters; only statusInformation and order are read back through
     * getters.
     */
    private Vehicle vehicle;
    private VehicleDebitStatus debitStatus;
    private VehicleTaxesStatusInformation statusInformation;
    private Object paymentResult;
    private Order order;
    private String disclaimer;

    public ActivityBinding(DataBindingComponent component, View root) {
        super(component, root, false);
        toolbarView = root.findViewById(R.id.toolbar_view);
        contentScroll = root.findViewById(R.id.content_scroll);
        vehicleCard = new Part(root.findViewById(R.id.vehicle_card));
        vehicleHeader = new Part(root.findViewById(R.id.vehicle_header));
        emptyState = new Part(root.findViewById(R.id.empty_state));
        emptyView = root.findViewById(R.id.empty_view);
        footer = new Part(root.findViewById(R.id.footer));
        bottomBar = root.findViewById(R.id.bottom_bar);
        statusButton = root.findViewById(R.id.status_button);
        primaryButton = root.findViewById(R.id.primary_button);
        secondaryButton = root.findViewById(R.id.secondary_button);
        tertiaryButton = root.findViewById(R.id.tertiary_button);
        linkButton = root.findViewById(R.id.link_button);
        recyclerView = root.findViewById(R.id.recycler_view);
        selectVehicleSheet = root.findViewById(R.id.select_vehicle_sheet);
        loadingView = root.findViewById(R.id.loading_view);
        plateText = root.findViewById(R.id.plate_text);
        statusTitle = root.findViewById(R.id.status_title);
        statusText = root.findViewById(R.id.status_text);
        disclaimerText = root.findViewById(R.id.disclaimer_text);
        footerText = root.findViewById(R.id.footer_text);
        totalText = root.findViewById(R.id.total_text);
    }

    public void setVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
        // A null vehicle clears the plate text instead of leaving the previous plate on screen.
        plateText.setText(vehicle != null ? vehicle.getRegistrationPlate() : null);
    }

    /**
     * The status card shows the order's title, or else the status text; while debits with a total can be paid and no
     * order stands, the pay bar (emptyState) shows the footer text and the total, with its pay button.
     */
    public void setDebitStatus(VehicleDebitStatus debitStatus) {
        this.debitStatus = debitStatus;
        TaxDebitOrder order = debitStatus != null ? debitStatus.getTaxDebitOrder() : null;
        // An order's title wins over the status text even when that title is null; with no debit
        // status at all, the title gets null.
        RowBinding.show(statusTitle, order != null ? order.getTitle() : debitStatus != null ? debitStatus.getText() : null);
        footerText.setText(debitStatus != null ? debitStatus.getFooterPaymentText() : null);
        // payable needs all five conditions: status exactly "OK" (case-sensitive), payment
        // enabled, a non-null total and no tax debit order. For example, status "OK" with an order
        // present gives false, so the pay bar hides even though a total exists.
        boolean payable = debitStatus != null && "OK".equals(debitStatus.getStatus()) && debitStatus.isPaymentEnabled()
                && debitStatus.getTotal() != null && order == null;
        // Uses GONE rather than INVISIBLE, so the hidden pay bar takes no space.
        emptyState.container.setVisibility(payable ? View.VISIBLE : View.GONE);
        // When payable, the text is the footer text, a space, then the formatted total; with no
        // footer text it is the formatted total alone. When not payable, the text is cleared with
        // null.
        totalText.setText(payable ? (debitStatus.getFooterPaymentText() != null ? debitStatus.getFooterPaymentText() + " " : "")
                + CurrencyFormatter.formatPrice(debitStatus.getTotal()) : null);
    }

    public void setStatusInformation(VehicleTaxesStatusInformation statusInformation) {
        this.statusInformation = statusInformation;
        // GONE when null, so a missing status leaves no gap; the text is cleared as well.
        statusText.setVisibility(statusInformation != null ? View.VISIBLE : View.GONE);
        statusText.setText(statusInformation != null ? statusInformation.getTitle() : null);
    }

    public VehicleTaxesStatusInformation getStatusInformation() {
        return statusInformation;
    }

    public void setPaymentResult(Object paymentResult) {
        this.paymentResult = paymentResult;
    }

    public void setOrder(Order order) {
        this.order = order;
        // The footer part appears exactly when an order is set; setOrder(null) hides it again.
        footer.container.setVisibility(order != null ? View.VISIBLE : View.GONE);
    }

    public Order getOrder() {
        return order;
    }

    public void setDisclaimer(String disclaimer) {
        this.disclaimer = disclaimer;
        // A null disclaimer clears the text but leaves the visibility of disclaimerText unchanged.
        disclaimerText.setText(disclaimer);
    }
}
