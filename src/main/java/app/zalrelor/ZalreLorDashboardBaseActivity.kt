/*
 * On creation, unpacks an optional dashboard parcelable from the intent bundle and publishes the
 * selected vehicle as observable Compose state.
 */
package app.zalrelor

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.cache.VehicleRepository
import app.listeners2.BaseActivity
import br.com.dormerix.zonaazul.model.ZalreLorDashboard
import br.com.dormerix.zonaazul.model.Vehicle

abstract class ZalreLorDashboardBaseActivity : BaseActivity() {
    val dashboardState: MutableState<Vehicle?> = mutableStateOf(null)

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extra = getIntent().getBundleExtra("bundleExtra")
        if (extra != null) {
            // The class loader is set before reading, so that the bundle can unmarshal the
            // ZalreLorDashboard parcelable.
            extra.setClassLoader(ZalreLorDashboard::class.java.classLoader)
            extra.setClassLoader(ZalreLorDashboard::class.java.classLoader)
            // From API 33 the typed getParcelable overload is used; older versions cast the
            // untyped result.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                (extra.getParcelable("zalreLorDashboard", ZalreLorDashboard::class.java))
            } else {
                (extra.getParcelable<Parcelable?>(
                    "zalreLorDashboard"
                ) as ZalreLorDashboard?)
            }
        }

        dashboardState.value = VehicleRepository.getSelectedVehicle(this)
    }
}
