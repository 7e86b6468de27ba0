/*
 * Holds the views of the paid-ticket confirmation screen and fills two of them from values the
 * screen passes in. One is an exit time, formatted into the allowed-until sentence; the other is a
 * flag for the paid-and-exited notice. Each bind method records its value in a public field before
 * updating the view.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import br.com.jalravo.ftz.R;

/**
 * Binding of layout/activity_estapar_pay_ticket_confirmation (EstaparPayTicketConfirmationActivity): finds its views by
 * id and shows until when the exit is allowed, or that the ticket was paid and the car has left.
 */
public class TableRowItemScopeUpdate extends RowBinding {

    public final br.com.dormerix.zonaazul.view.appBar.CustomAppBarHelp appBar;
    public final android.view.View contentView;
    public final TextView exitDate;
    public final TextView paidAndExited;

    public TableRowItemScopeUpdate(DataBindingComponent component, View root) {
        super(component, root, false);
        appBar = root.findViewById(R.id.app_bar);
        contentView = root.findViewById(R.id.content_view);
        exitDate = root.findViewById(R.id.exit_date);
        paidAndExited = root.findViewById(R.id.paid_and_exited);
    }

    /** The value the screen binds through bindExitDate. */
    public Object bindExitDateValue;

    public void bindExitDate(Object value) {
        this.bindExitDateValue = value;
        // The value fills the string's format argument; a null value passes null on to show
        // instead of being formatted.
        show(exitDate, value != null ? getRoot().getContext().getString(R.string.estapar_exit_allowed_until, value) : null);
    }

    /** The value the screen binds through bindPaidAndExited. */
    public Object bindPaidAndExitedValue;

    public void bindPaidAndExited(Object value) {
        this.bindPaidAndExitedValue = value;
        // Only Boolean.TRUE shows the notice; false, null or any other object hides it.
        paidAndExited.setVisibility(Boolean.TRUE.equals(value) ? View.VISIBLE : View.GONE);
    }
}
