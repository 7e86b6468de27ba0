package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import br.com.jalravo.ftz.R;

/**
 * Binding of layout/activity_estapar_pay_ticket_confirmation (EstaparPayTicketConfirmationActivity): finds its views by id.
 */
public class TableRowItemScopeUpdate extends RowBinding {

    public final br.com.dormerix.zonaazul.view.appBar.CustomAppBarHelp appBar;
    public final android.view.View contentView;

    public TableRowItemScopeUpdate(DataBindingComponent component, View root) {
        super(component, root, false);
        appBar = root.findViewById(R.id.app_bar);
        contentView = root.findViewById(R.id.content_view);
    }

    /** The value the screen binds through bindExitDate. */
    public Object bindExitDateValue;

    public void bindExitDate(Object value) {
        this.bindExitDateValue = value;
    }

    /** The value the screen binds through bindPaidAndExited. */
    public Object bindPaidAndExitedValue;

    public void bindPaidAndExited(Object value) {
        this.bindPaidAndExitedValue = value;
    }
}
