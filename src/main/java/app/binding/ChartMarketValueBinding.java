/*
 * Looks up the car valuation component's line chart by id once, in the constructor; no variables
 * are bound, so callers feed the chart directly through lineChart.
 */
package app.binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import br.com.jalravo.ftz.R;
import com.github.mikephil.charting.charts.LineChart;

/**
 * Binding of layout/component_chart_car_valuation: finds its views by id.
 */
public class ChartMarketValueBinding extends RowBinding {

    public final LineChart lineChart;

    public ChartMarketValueBinding(DataBindingComponent component, View root) {
        super(component, root);
        lineChart = root.findViewById(R.id.line_chart);
    }
}
