package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import br.com.jalravo.ftz.R;

/**
 * Binding of layout/activity_estapar_pay_ticket (EstaparPayTicketActivity): finds its views by id.
 */
public class ActivityEstaparPayTicketBinding extends RowBinding {

    public final android.widget.Button bottomButton;
    public final android.view.View bottomContainer;
    public final androidx.compose.ui.platform.ComposeView composeView;
    public final android.widget.Button infoButton;
    public final br.com.dormerix.zonaazul.view.appBar.CustomAppBarHelp navigationBar;
    public final TicketInfoLayoutViews ticketInfoLayout;
    public final br.com.dormerix.zonaazul.view.LoadingView valetView;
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
    }

    public void setIsError(Object isError) {
        this.isError = isError;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public void setOrder(Object order) {
        this.order = order;
    }

    public void setParkingCheckout(Object parkingCheckout) {
        this.parkingCheckout = parkingCheckout;
    }

    public void setReferenceDate(Object referenceDate) {
        this.referenceDate = referenceDate;
    }

    public void setVehicle(Object vehicle) {
        this.vehicle = vehicle;
    }
}
