/*
 * Finds the views of the ticket payment screen once and shows a ParkingCheckout in them. The
 * message view depends on three variables, message, isError and parkingCheckout, so each of their
 * setters calls showMessage, and the result does not depend on which is set first.
 * setParkingCheckout also clears the reference date, so order matters there. order and vehicle are
 * only stored.
 */
package app.binding;

import android.view.View;

import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.util2.CurrencyFormatter;
import br.com.dormerix.zonaazul.model.ParkingCheckout;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/activity_estapar_pay_ticket (EstaparPayTicketActivity): finds its views by id and shows the
 * ticket (garage, ticket number, entry, total), the not-found or payment message and the reference date.
 */
public class ActivityEstaparPayTicketBinding extends RowBinding {

    public final android.widget.Button bottomButton;
    public final android.view.View bottomContainer;
    public final androidx.compose.ui.platform.ComposeView composeView;
    public final android.widget.Button infoButton;
    public final br.com.dormerix.zonaazul.view.appBar.CustomAppBarHelp navigationBar;
    public final TicketInfoLayoutViews ticketInfoLayout;
    public final br.com.dormerix.zonaazul.view.LoadingView valetView;
    public final TextView placeName;
    public final TextView ticketNumber;
    public final TextView entranceDate;
    public final TextView total;
    public final TextView messageView;
    public final TextView referenceDateView;
    public Object isError;
    public Object message;
    public Object order;
    public Object parkingCheckout;
    public Object referenceDate;
    public Object vehicle;

    /** The views of the ticket_info_layout part of the layout. */
    public static final class TicketInfoLayoutViews {
        public final android.view.View root;

        TicketInfoLayoutViews(View root) {
            this.root = root;
        }
    }

    public ActivityEstaparPayTicketBinding(DataBindingComponent component, View root) {
        super(component, root);
        bottomButton = root.findViewById(R.id.bottom_button);
        bottomContainer = root.findViewById(R.id.bottom_container);
        composeView = root.findViewById(R.id.compose_view);
        infoButton = root.findViewById(R.id.info_button);
        navigationBar = root.findViewById(R.id.navigation_bar);
        ticketInfoLayout = new TicketInfoLayoutViews(root.findViewById(R.id.ticket_info_layout_layout));
        valetView = root.findViewById(R.id.valet_view);
        placeName = root.findViewById(R.id.place_name);
        ticketNumber = root.findViewById(R.id.ticket_number);
        entranceDate = root.findViewById(R.id.entrance_date);
        total = root.findViewById(R.id.total);
        messageView = root.findViewById(R.id.message);
        referenceDateView = root.findViewById(R.id.reference_date);
    }

    public void setIsError(Object isError) {
        this.isError = isError;
        showMessage();
    }

    public void setMessage(Object message) {
        this.message = message;
        showMessage();
    }

    /** The payment's message when one is set, else the ticket's own message when it is an error. */
    private void showMessage() {
        // The cast throws ClassCastException if parkingCheckout holds anything other than a
        // ParkingCheckout or null.
        ParkingCheckout checkout = (ParkingCheckout) parkingCheckout;
        // An explicit message always wins. The checkout's own message is used only when isError is
        // exactly Boolean.TRUE and a checkout is set. For example, with message null, isError TRUE
        // and a checkout whose message is "x", "x" is shown; with isError FALSE, null is passed.
        Object text = message != null ? message : Boolean.TRUE.equals(isError) && checkout != null ? checkout.getMessage() : null;
        show(messageView, text != null ? text.toString() : null);
    }

    public void setOrder(Object order) {
        this.order = order;
    }

    public void setParkingCheckout(Object parkingCheckout) {
        this.parkingCheckout = parkingCheckout;
        ParkingCheckout checkout = (ParkingCheckout) parkingCheckout;
        // Each field passes null when its source is missing, leaving show to handle the absent
        // value.
        show(placeName, checkout != null && checkout.getPlace() != null ? checkout.getPlace().getName() : null);
        show(ticketNumber, checkout != null ? checkout.getTicketNumber() : null);
        show(entranceDate, checkout != null ? checkout.getEntranceDate() : null);
        // A null total passes null instead of being formatted; otherwise CurrencyFormatter.format
        // is called with false as its second argument.
        show(total, checkout != null && checkout.getTotal() != null ? CurrencyFormatter.format(checkout.getTotal(), false) : null);
        // Clears the reference date on every new checkout, so setReferenceDate must come after
        // setParkingCheckout for a date to stay shown.
        show(referenceDateView, null);
        // Recomputed here because an error message may come from the new checkout itself.
        showMessage();
    }

    public void setReferenceDate(Object referenceDate) {
        this.referenceDate = referenceDate;
        // Any object is shown through toString; null passes null.
        show(referenceDateView, referenceDate != null ? referenceDate.toString() : null);
    }

    public void setVehicle(Object vehicle) {
        this.vehicle = vehicle;
    }
}
