package app.holder

import app.sheet.AnswerListener
import app.sheet.SelectionListener
import br.com.dormerix.zonaazul.activity.fuel.control.FuelControlResumeActivity
import br.com.dormerix.zonaazul.model.FuelAnswer
import br.com.dormerix.zonaazul.model.FuelType
import java.util.HashMap

/**
 * One class serves several listeners, and kind picks which one the target is meant for: 15 is
 * FuelControlDashboardActivity's fuel-type sheet listener, 16 FuelControlResumeActivity's odometer
 * answer. Each method casts target to the type it expects, so calling a method that does not match
 * the kind throws ClassCastException. The library branches R8 merged in are in
 * TaggedHolderLibraryCode.kt.
 */
class TaggedHolder(@JvmField val target: Any?, @JvmField val kind: Int) : SelectionListener, AnswerListener {

    /**
     * A null map is ignored. Only the first key and first value are used, so a map with several
     * entries is reduced to one answer.
     */
    override fun onAnswer(map: HashMap<String, Any>?) {
        map?.let {
            val convertTax = it.values.first().toString().toBigDecimal()
            val sections = (this.target as FuelControlResumeActivity)
                .registerVehicleOdometerBottomSheet.fuelQuestion?.symbol

            val slug = (this.target as FuelControlResumeActivity)
                .registerVehicleOdometerBottomSheet.fuelQuestion?.symbolAlign

            val answer = (this.target as FuelControlResumeActivity)
                .answers?.firstOrNull { field ->
                    (field as FuelAnswer).key == map.keys.first()
                } as FuelAnswer?

            // The matching answer and its selected item get the same converted value, so both
            // views show the same text.
            answer?.value = convertTax

            val fuelType = (this.target as FuelControlResumeActivity)
                .selectedItems?.firstOrNull { o -> (o as FuelType).type == answer?.key } as FuelType?

            // The unit goes after the value only when symbolAlign is "right"; any other value, or
            // null, puts it before. A null symbol is appended as the text "null".
            fuelType?.let { type ->
                type.title = if (slug == "right") {
                    StringBuilder().apply {
                        append(convertTax)
                        append(" ")
                        append(sections)
                    }.toString()
                } else {
                    StringBuilder().apply {
                        append(sections)
                        append(" ")
                        append(convertTax)
                    }.toString()
                }
            }

            (this.target as FuelControlResumeActivity)
                .itemAdapter?.notifyDataSetChanged()
        }
    }
}
