/*
 * Holds the four views of the vehicle year layout and writes the brand and model line directly to
 * its TextView when setBrandModel is called. Nothing is stored or observed, so the other binding
 * hooks have no work.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import br.com.dormerix.zonaazul.view.LoadingView;
import br.com.dormerix.zonaazul.view.appBar.CustomAppBarHelp;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/activity_insurer_quote_vehicle_year (InsurerQuoteVehicleYearActivity): finds its views by id;
 * the brand/model line is set straight on its view.
 */
public class ActivityInsurerQuoteVehicleYearBinding extends ViewDataBinding {

    public final CustomAppBarHelp toolbarView;
    public final TextView brandModelText;
    public final RecyclerView recyclerView;
    public final LoadingView loadingView;

    public ActivityInsurerQuoteVehicleYearBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // Tags the root view with this binding, so DataBindingUtil.getBinding on that root can
        // return it later.
        setRootTag(root);
        toolbarView = root.findViewById(R.id.toolbar_view);
        brandModelText = root.findViewById(R.id.brand_model);
        recyclerView = root.findViewById(R.id.recycler_view);
        loadingView = root.findViewById(R.id.loading_view);
    }

    public void setBrandModel(String brandModel) {
        // Writes at call time with no null check, so it throws if the layout has no brand_model
        // view.
        brandModelText.setText(brandModel);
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
