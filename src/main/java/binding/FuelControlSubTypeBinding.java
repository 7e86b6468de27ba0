/*
 * Binding for the fuel control type screen that finds its views once in the constructor.
 * singleShot and hasItems are public flags with setters; each setter stores the flag and calls
 * executeBindings, which updates no view here, so the flags take effect only where other code
 * reads them.
 */
package binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import br.com.dormerix.zonaazul.view.LoadingView;
import br.com.dormerix.zonaazul.view.appBar.CustomAppBarHelp;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/activity_fuel_control_type: finds its views by id.
 */
public class FuelControlSubTypeBinding extends ViewDataBinding {

    public final CustomAppBarHelp appBar;
    public final RecyclerView recyclerView;
    public final LinearLayout header;
    public final Button confirmButton;
    public final LoadingView loadingView;
    public boolean singleShot;

    public FuelControlSubTypeBinding(DataBindingComponent component, View root) {
        // The 0 declares no observable fields, matching onFieldChange's constant false.
        super(component, root, 0);
        appBar = root.findViewById(R.id.app_bar);
        recyclerView = root.findViewById(R.id.recycler_view);
        header = root.findViewById(R.id.header);
        confirmButton = root.findViewById(R.id.confirm_button);
        loadingView = root.findViewById(R.id.loading_view);
    }

    public void setSingleShot(boolean singleShot) {
        this.singleShot = singleShot;
        executeBindings();
    }

    public boolean hasItems;

    public void setHasItems(boolean hasItems) {
        this.hasItems = hasItems;
        executeBindings();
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
        // Returns false for every id, so the flags can be set only through their setters or
        // fields.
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
