/*
 * Builds the city sheet from bottom_sheet_city and drives its inherited BottomSheetBehavior
 * between hidden, shown and collapsed. Each show(cities) rebuilds the rows. A row tap stores its
 * City in city and starts LocationUpdateTask with this view, which is how the choice leaves the
 * sheet.
 */
package app.ui.components

import android.content.Context
import android.location.Location
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.sheet.BottomSheetView as SheetView
import br.com.dormerix.zonaazul.model.City
import br.com.jalravo.ftz.R
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * The home screens' city sheet: lists the cities found for the user's location; picking one keeps
 * it in city and hands it to the listener's screen (LocationUpdateTask), then the sheet closes.
 */
class BottomSheetView(context: Context) : SheetView(context) {
    @JvmField
    var listener: Any? = null
    @JvmField
    var city: City? = null
    @JvmField
    var location: Location? = null
    private val list: LinearLayout

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_city, this, true)
        block = root.findViewById<View>(R.id.block)
        dialog = root.findViewById<View>(R.id.bottom_sheet)
        list = root.findViewById<LinearLayout>(R.id.city_list)!!
        // BottomSheetBehavior.from throws unless the bottom_sheet view is a CoordinatorLayout
        // child with a behaviour, so dialog must be found first.
        bottomSheetBehavior = BottomSheetBehavior.from(dialog!!)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    val state: Int
        get() = currentState

    fun setEventListener(listener: Any?) {
        this.listener = listener
    }

    fun show(cities: List<City?>?) {
        // Old rows go first, so repeated calls never stack rows; a null list still opens an empty
        // sheet.
        list.removeAllViews()
        cities?.filterNotNull()?.forEach { item ->
            val row = TextView(context)
            row.text = item.city
            row.setPadding(0, 24, 0, 24)
            row.setOnClickListener {
                // Set before the task runs, since the task is handed this view rather than the
                // city.
                city = item
                LocationUpdateTask(this, 0).run()
            }
            list.addView(row)
        }
        show()
    }

    fun collapse() {
        // currentState is set too, so state reads collapsed before any callback arrives.
        currentState = BottomSheetBehavior.STATE_COLLAPSED
        bottomSheetBehavior.state = currentState
    }

    fun close() {
        hide()
    }
}
