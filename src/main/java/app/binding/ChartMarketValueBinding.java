package app.binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import br.com.jalravo.ftz.R;
import com.github.mikephil.charting.charts.LineChart;

/**
 * Binding of layout/component_chart_car_valuation: finds its views by id.
 */
public class ChartMarketValueBinding extends ViewDataBinding {

    public final LineChart lineChart;

    public ChartMarketValueBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        setRootTag(root);
        lineChart = root.findViewById(R.id.line_chart);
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
