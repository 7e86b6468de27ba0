package fueling

import app.cache.InitialState
import app.cache.LoadState
import br.com.dormerix.zonaazul.model.SubmenuDashboard

/** The fuel dashboard screen: its loading phase and the dashboard entries of the selected vehicle. */
data class FuelDashboardUiState(
    val status: LoadState = InitialState,
    val items: List<SubmenuDashboard>? = null,
)
