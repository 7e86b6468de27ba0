/*
 * Measures and places a layout's children by delegating both steps to QuoteLayoutHelper. Each pass
 * creates an empty placeable map and hands it to measureLayout with the constraints, layout
 * direction, observer and children. The layout is then sized to the returned dimensions, and
 * placeChildren uses the same map. Header and footer states are read during measuring so that
 * changes to them cause a remeasure.
 */
package app.insurer.views

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import app.compose.layout.MeasureObserver
import app.compose.layout.QuoteLayoutHelper

class QuoteLayoutPolicy(
    val headerState: MutableState<*>,
    val layoutHelper: QuoteLayoutHelper,
    val quoteDataState: MeasureObserver,
    val footerState: MutableState<*>
) : MeasurePolicy {

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // The map is new for each pass; measureLayout fills it and placeChildren reads it, so both
        // calls need this same instance and must run in this order.
        val placeables = mutableMapOf<Any, Placeable>()
        // Read so that changes to this state trigger a remeasure.
        headerState.value
        val layoutDirection = this@measure.layoutDirection
        val layoutMeasureScope = quoteDataState
        val intSize = layoutHelper.measureLayout(
            constraints = constraints,
            layoutDirection = layoutDirection,
            layoutMeasureScope = layoutMeasureScope,
            measurables = measurables,
            placeables = placeables,
            optimizationLevel = 257
        )
        // Read so that changes to this state trigger a remeasure.
        footerState.value
        // The layout's size is exactly what the helper computed; the incoming constraints reach it
        // only through measureLayout.
        return layout(intSize.width, intSize.height) {
            layoutHelper.placeChildren(this, measurables, placeables)
        }
    }

}
