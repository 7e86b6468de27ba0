/*
 * Builds two nested bindings for the layouts included in the fuel control chart screen, the help
 * app bar and the chart. Callers reach those views through toolbar and chart. This binding binds
 * no variables of its own.
 */
package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.binding.ChartMarketValueBinding;
import app.binding.CustomAppBarHelpBinding;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/activity_fuel_control_chart (FuelControlChartActivity): the included app bar
 * (layout/app_bar_help) and the included chart (layout/component_chart_car_valuation).
 */
public class FuelControlChartLayoutBinding extends ViewDataBinding {

    public final CustomAppBarHelpBinding toolbar;
    public final ChartMarketValueBinding chart;

    public FuelControlChartLayoutBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        setRootTag(root);
        // Each nested binding is created on the root of its included layout, found by the include
        // ids app_bar and chart. The inner lookups therefore search only that subtree.
        toolbar = new CustomAppBarHelpBinding(component, root.findViewById(R.id.app_bar));
        chart = new ChartMarketValueBinding(component, root.findViewById(R.id.chart));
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
