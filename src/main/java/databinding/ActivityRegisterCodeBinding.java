/*
 * Holds the views of the code entry layout and three values a screen sets on it: the vehicle, the
 * mode and the title. The constructor finds each view by id once. The setters only store their
 * argument, and with executeBindings empty no view reflects them, so screens read the fields back
 * and update the views themselves.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import br.com.dormerix.zonaazul.model.Vehicle;
import br.com.dormerix.zonaazul.view.FormMaskedInputView;
import br.com.dormerix.zonaazul.view.SelectVehicleBottomSheet;
import br.com.dormerix.zonaazul.view.appBar.CustomAppBarHelp;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/activity_register_code (the code entry screen of app.insurer.BaseActivity, kind 1): finds its
 * views by id and keeps the vehicle the screen shows.
 */
public class ActivityRegisterCodeBinding extends ViewDataBinding {

    public final RelativeLayout container;
    public final CustomAppBarHelp toolbar;
    public final FormMaskedInputView mainInput;
    public final Button actionButton;
    public final Button performButton;
    public final SelectVehicleBottomSheet bottomSheet;
    public Vehicle vehicle;

    public ActivityRegisterCodeBinding(DataBindingComponent component, View root) {
        // Zero observable local fields are declared, so no change notification ever reaches
        // onFieldChange.
        super(component, root, 0);
        container = root.findViewById(R.id.container);
        toolbar = root.findViewById(R.id.toolbar);
        // Each lookup gives null when the root has no view with that id.
        mainInput = root.findViewById(R.id.main_input);
        actionButton = root.findViewById(R.id.action_button);
        performButton = root.findViewById(R.id.perform_button);
        bottomSheet = root.findViewById(R.id.bottom_sheet);
    }

    public void setVehicle(Vehicle vehicle) {
        // Replaces any earlier vehicle; passing null clears it.
        this.vehicle = vehicle;
    }

    /** The code screen's journey ("pay" for the garage ticket) and title, bound by EstaparPayCodeTicketActivity. */
    public Object mode;
    public Object title;

    public void setMode(Object mode) {
        this.mode = mode;
    }

    public void setTitle(Object title) {
        this.title = title;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Declines every variable id, so values reach this binding only through the typed setters.
     */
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
