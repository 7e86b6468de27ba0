package fueling

import br.com.dormerix.zonaazul.model.SubmenuDashboard

/** One-off things the fuel dashboard's view model asks its screen to do. */
sealed class FuelingEffect {
    /** Pick the vehicle the dashboard is for (the vehicle sheet). */
    object SelectVehicle : FuelingEffect()

    /** A dashboard entry was tapped. */
    data class OpenItem(val item: SubmenuDashboard) : FuelingEffect()
}
