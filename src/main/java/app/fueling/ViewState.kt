/*
 * Immutable snapshot of the fueling screens held by the view model's StateFlow: the load status,
 * the selected tab, the typed code and each loaded payload, which stays null until set.
 */
package app.fueling

import app.cache.LoadState
import br.com.dormerix.zonaazul.model.FuelSession
import br.com.dormerix.zonaazul.model.FuelingHome
import br.com.dormerix.zonaazul.model.FuelingReceipt
import br.com.dormerix.zonaazul.model.Order

data class ViewState(
    val state: LoadState,

    val currentScreen: FuelingTab,

    val code: String?,

    val dashboard: List<Any>?,
    val home: FuelingHome?,

    val session: FuelSession?,
    val order: Order?,
    val receipt: FuelingReceipt?,

    )
