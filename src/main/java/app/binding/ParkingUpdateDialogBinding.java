package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/dialog_parking_update (ParkingUpdateDialog): finds its views by id.
 */
public class ParkingUpdateDialogBinding extends ViewDataBinding {

    public final TextView text;
    public final AppCompatButton btnOk;

    public ParkingUpdateDialogBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        setRootTag(root);
        text = root.findViewById(R.id.text);
        btnOk = root.findViewById(R.id.btn_ok);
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
