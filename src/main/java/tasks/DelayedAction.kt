/*
 * Dispatches on kind to close one of three screens when the posted runnable runs.
 */
package tasks

import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteSearchCompanyActivity
import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteSearchValueActivity
import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteSearchVehicleModelActivity

/**
 * Closes an insurer search screen once its back press has hidden the keyboard (posted 300 ms
 * later): kind 15 the company search, 16 the value search, 17 the vehicle model search.
 */
class DelayedAction(val target: Any, val kind: Int) : Runnable {

    override fun run() {
        // Any kind other than 15 or 16 is treated as the vehicle model search, and a target of the
        // wrong type for its kind fails the cast with a ClassCastException.
        when (kind) {
            15 -> (target as InsurerQuoteSearchCompanyActivity).run { finish(); animateFadeIn() }
            16 -> (target as InsurerQuoteSearchValueActivity).closeActivity()
            else -> (target as InsurerQuoteSearchVehicleModelActivity).run { finish(); animateFadeIn() }
        }
    }
}
