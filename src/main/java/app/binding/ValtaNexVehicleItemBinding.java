/*
 * Holds the views of one vehicle row, found once by id when the row is inflated, and binds no data
 * itself: every binding hook is a no-op that reports nothing pending and rejects every variable,
 * so callers set plate, model and check on the views directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.jalravo.ftz.R;

/**
 * Binding of a vehicle row of the form's vehicle question (item_zul_form_vehicle): plate, model and the
 * selection mark. Vehicle rows have no free-text "other" input, so otherInput stays null.
 */
public final class ValtaNexVehicleItemBinding extends GenericBindingBase {

    public final TextView plate;
    public final TextView model;
    public final ImageView check;
    /**
     * Final and always null here, so any code reading this field must allow for null.
     */
    public final EditText otherInput = null;

    private ValtaNexVehicleItemBinding(View root) {
        super(null, root, 0);
        plate = root.findViewById(R.id.plate);
        model = root.findViewById(R.id.model);
        check = root.findViewById(R.id.check);
        setRootTag(root);
    }

    public static ValtaNexVehicleItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Inflates with attachToRoot false, so parent only supplies layout params and the caller
        // must add the returned root to it.
        return new ValtaNexVehicleItemBinding(inflater.inflate(R.layout.item_zul_form_vehicle, parent, false));
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
