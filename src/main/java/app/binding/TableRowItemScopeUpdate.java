package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.jalravo.ftz.R;

/**
 * Binding of layout/activity_estapar_pay_ticket_confirmation (EstaparPayTicketConfirmationActivity): finds its views by id.
 */
public class TableRowItemScopeUpdate extends ViewDataBinding {

    public final br.com.dormerix.zonaazul.view.appBar.CustomAppBarHelp appBar;
    public final android.view.View contentView;

    public TableRowItemScopeUpdate(DataBindingComponent component, View root) {
        super(component, root, 0);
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
