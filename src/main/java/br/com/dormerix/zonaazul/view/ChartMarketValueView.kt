/*
 * Frame layout that inflates the car-valuation chart layout, through data binding at runtime and a
 * plain inflate in the layout editor. chart and chartValues are public holders left null here for
 * callers to set.
 */
package br.com.dormerix.zonaazul.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.binding.ChartMarketValueBinding
import br.com.jalravo.ftz.R
import com.github.mikephil.charting.charts.LineChart

class ChartMarketValueView : FrameLayout {

    lateinit var binding: ChartMarketValueBinding

    var chart: LineChart? = null

    var chartValues: FloatArray? = null

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        // binding is assigned only outside edit mode, so in the layout preview it stays
        // uninitialized.
        if (isInEditMode) {
            LayoutInflater.from(context)
                .inflate(R.layout.component_chart_car_valuation, this, true)
        } else {
            binding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.component_chart_car_valuation, this, true
            )
        }
    }
}
