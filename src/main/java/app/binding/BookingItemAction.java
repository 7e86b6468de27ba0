/*
 * Holds the views of the receipt screen, found by id when the binding is built, and shows the
 * receipt number from the value bound to it. bindReceipt stores the value and at once formats its
 * id into receiptNumber through a string resource that takes the id as its argument.
 */
package app.binding;

import android.view.View;

import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import br.com.dormerix.zonaazul.model.HistoryReceipt;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/activity_estapar_pay_ticket_receipt (EstaparPayTicketReceiptActivity): finds its views by id and
 * shows the receipt's number.
 */
public class BookingItemAction extends RowBinding {

    public final android.widget.Button actionButton;
    public final br.com.dormerix.zonaazul.view.appBar.CustomAppBarHelp appBar;
    public final android.view.View bottomContainer;
    public final android.view.View contentContainer;
    public final androidx.recyclerview.widget.RecyclerView discountList;
    public final br.com.dormerix.zonaazul.view.LoadingView loadingView;
    public final TextView receiptNumber;

    public BookingItemAction(DataBindingComponent component, View root) {
        super(component, root, false);
        actionButton = root.findViewById(R.id.action_button);
        appBar = root.findViewById(R.id.app_bar);
        bottomContainer = root.findViewById(R.id.bottom_container);
        contentContainer = root.findViewById(R.id.content_container);
        discountList = root.findViewById(R.id.discount_list);
        loadingView = root.findViewById(R.id.loading_view);
        receiptNumber = root.findViewById(R.id.receipt_number);
    }

    /** The value the screen binds through bindReceipt. */
    public Object bindReceiptValue;

    public void bindReceipt(Object value) {
        this.bindReceiptValue = value;
        // The value must be a HistoryReceipt or null; any other type throws ClassCastException on
        // this cast.
        Long id = value != null ? ((HistoryReceipt) value).getId() : null;
        // With no receipt, or a null id, show is given null instead of a formatted number. With id
        // 42 it gets the resource string filled with 42.
        show(receiptNumber, id != null ? getRoot().getContext().getString(R.string.estapar_receipt_number, id) : null);
    }
}
