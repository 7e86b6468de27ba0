/*
 * Draws a fixed three-point line chart with MPAndroidChart, with no touch, legend, description or
 * right axis. The points are hard-coded, and the chart animates along the x axis when the screen
 * opens. Back navigation finishes the activity directly.
 */
package br.com.dormerix.zonaazul.activity.fuel.control

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.listeners2.BaseActivity
import br.com.jalravo.ftz.R
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import databinding.FuelControlChartLayoutBinding
import dispatch.AxisLabelFormatter

class FuelControlChartActivity : BaseActivity() {
  lateinit var chart: LineChart
  lateinit var binding: FuelControlChartLayoutBinding
  val months = arrayOf("JAN", "FEV", "MAR", "ABR", "MAI", "JUN")

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = DataBindingUtil.setContentView(this, R.layout.activity_fuel_control_chart)

    setSupportActionBar(binding.toolbar.toolbar)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    binding.toolbar.titleView.setText("Gráfico")

    chart = binding.chart.lineChart

    chart.setBackgroundColor(getColor(R.color.transparent))
    chart.description.isEnabled = false

    chart.legend.isEnabled = false
    chart.axisRight.isEnabled = false
    chart.axisLeft.isEnabled = false
    chart.setTouchEnabled(false)

    chart.setDrawGridBackground(false)

    val xAxis = chart.xAxis
    // A minimum of 0 with granularity 1 puts labels only on the whole x values 0, 1 and 2 that the
    // entries use.
    xAxis.position = XAxis.XAxisPosition.TOP
    val min = 0f
    xAxis.axisMinimum = min
    xAxis.granularity = 1f
    xAxis.isGranularityEnabled = true
    xAxis.textColor = getColor(R.color.textColorPrimary)

    xAxis.valueFormatter = AxisLabelFormatter(this, 19)

    val yAxis = chart.axisLeft

    yAxis.textColor = getColor(R.color.textColorPrimary)
    yAxis.enableGridDashedLine(10f, 10f, 0f)
    // Space is a percentage of the data range: with values from 10 to 15 the range is 5, and 40%
    // adds 2 at each end, so the axis spans about 8 to 17.
    yAxis.spaceTop = 40f
    yAxis.spaceBottom = 40f

    val chartData = LineData()

    val entries: MutableList<Entry> = ArrayList<Entry>()

    // Each index equals the list's current size, so these calls append in x order; LineDataSet
    // expects entries sorted by x.
    entries.add(0, Entry(0f, 10f))
    entries.add(1, Entry(1f, 15f))
    entries.add(2, Entry(2f, 10f))

    // A null label is harmless because the legend is disabled.
    val dataSet = LineDataSet(entries, null)
    val lineColor = getColor(R.color.brand_color)
    dataSet.setColor(lineColor)
    val lineWidth = 2.5f
    dataSet.setLineWidth(lineWidth)

    val circleColor = getColor(R.color.brand_color)
    dataSet.setCircleColor(circleColor)
    val circleRadius = 5f
    dataSet.setCircleRadius(circleRadius)

    dataSet.setMode(LineDataSet.Mode.LINEAR)
    // With value drawing on, each point shows its number above it in 10-size text.
    dataSet.setDrawValues(true)
    val valueTextSize = 10f
    dataSet.setValueTextSize(valueTextSize)
    val valueTextColor = getColor(R.color.textColorPrimary)
    dataSet.setValueTextColor(valueTextColor)
    dataSet.setAxisDependency(YAxis.AxisDependency.LEFT)

    chartData.addDataSet(dataSet)

    chart.setData(chartData)

    // The line is revealed from left to right over 1500 ms.
    chart.animateX(1500)
  }

  override fun onBackPressed() {
    // finish is called directly instead of the inherited back handling, and afterFinish runs only
    // after it.
    finish()

    afterFinish()
  }
}
