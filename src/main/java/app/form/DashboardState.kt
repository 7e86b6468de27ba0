/*
 * Dashboard screen state. Every field has a default, so DashboardState() starts empty in
 * InitialState.
 */
package app.form

import br.com.dormerix.zonaazul.model.InsurerDashboard
import br.com.dormerix.zonaazul.model.Vehicle
import app.cache.LoadState
import app.cache.InitialState

data class DashboardState(
    val dashboard: InsurerDashboard? = null,
    val vehicle: Vehicle? = null,
    val state: LoadState = InitialState,
)
