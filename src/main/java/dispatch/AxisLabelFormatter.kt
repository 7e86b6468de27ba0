/*
 * Turns a chart x value into a month label by truncating it to an index into the target activity's
 * months list, so 2.7 gives index 2 and -1 or months.size give an empty label.
 */
package dispatch

import br.com.dormerix.zonaazul.activity.fuel.control.FuelControlChartActivity
import com.github.mikephil.charting.formatter.ValueFormatter

/** X-axis labels of the fuel control chart: the entry index names a month of [FuelControlChartActivity.months]. */
class AxisLabelFormatter(private val target: Any?, private val kind: Int) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String =
        (target as FuelControlChartActivity).months.getOrElse(value.toInt()) { "" }
}
