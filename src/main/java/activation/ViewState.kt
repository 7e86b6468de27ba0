/*
 * Holds the activation flow's state as one immutable value covering load status, form, dashboard,
 * vehicles, plan detail, confirmation sheet and selected vehicle ints, which callers replace as a
 * whole through copy.
 */
package activation

import app.cache.LoadState
import br.com.dormerix.zonaazul.model.SelectVehicle
import br.com.dormerix.zonaazul.model.parking.onstreet.automatic.CydeZaDashboard
import br.com.dormerix.zonaazul.model.parking.onstreet.automatic.CydeZaPlanDetail
import br.com.dormerix.zonaazul.model.parking.onstreet.automatic.CydeZaSheet

data class ViewState(
    val state: LoadState,
    val form: FormState,
    val dashboard: CydeZaDashboard?,
    val vehicles: SelectVehicle?,
    val detail: CydeZaPlanDetail?,
    val confirmSheet: CydeZaSheet?,
    val selectedVehicles: List<Int>
)
