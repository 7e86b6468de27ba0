/*
 * Reads a combo id and three optional parcelable extras (model detail, year, model) from the
 * launching intent into Compose state, logs a screen view, then draws a scaffold whose toolbar
 * closes the activity and whose body renders InsurerVehicleModelDetail from those states. Version
 * taps are handed to a VehicleModelDetailCallbacks built on this activity.
 */
package br.com.dormerix.zonaazul.activity.insurer

import app.insurer.VehicleModelDetailCallbacks
import android.os.Build
import android.os.Bundle
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import app.insurer.BaseActivity
import app.insurer.InsurerVehicleModelDetail
import app.theme.AppTheme
import app.compose.ui.ToolBar
import androidx.activity.compose.setContent
import app.analytics.AnalyticsTracker
import br.com.dormerix.zonaazul.model.FipeVehicleModel
import br.com.dormerix.zonaazul.model.VehicleModelDetail
import br.com.dormerix.zonaazul.model.VehicleModelYear
import br.com.jalravo.ftz.R

class InsurerQuoteVehicleModelDetailActivity : BaseActivity(0) {

    /**
     * Nullable state holders read inside setContent, so assigning a new value later recomposes the
     * screen; each stays null when its extra is missing.
     */
    val vehicleModelDetailState = mutableStateOf<VehicleModelDetail?>(null)
    val vehicleModelYearState = mutableStateOf<VehicleModelYear?>(null)
    val vehicleModelState = mutableStateOf<FipeVehicleModel?>(null)
    /**
     * Taken from the "comboId" extra; null when the caller passed none.
     */
    var comboId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        comboId = intent.getStringExtra("comboId")

        // API 33+ uses the typed overload and older versions the deprecated untyped one; the same
        // split is repeated for the year and model extras below.
        vehicleModelDetailState.value = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("vehicleModelDetail", VehicleModelDetail::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra("vehicleModelDetail")
        }

        vehicleModelYearState.value = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("vehicleModelYear", VehicleModelYear::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra("vehicleModelYear")
        }

        vehicleModelState.value = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("vehicleModel", FipeVehicleModel::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra("vehicleModel")
        }

        // The cast to a nullable HashMap lets a null inputView through but throws
        // ClassCastException for any other non-HashMap map.
        AnalyticsTracker.getInstance(this).trackScreenWithParams(this, AnalyticsTracker.getScreenName("vehicle-model-detail", R.string.screen_insurance_quote, this), inputView as HashMap<*, *>?)

        setContent {
            // The payload is the model's brandModel, so it is null whenever the "vehicleModel"
            // extra was absent; each version tap builds a new VehicleModelDetailCallbacks and
            // invokes it with the tapped version and year.
            Scaffold(topBar = {
                ToolBar(
                    title = "Qual a versão do veículo",
                    onBackClick = { finish() }
                )
            },
                backgroundColor = AppTheme.colors.background
            ) { paddingValues ->
                InsurerVehicleModelDetail(
                    modifier = Modifier
                        .padding(paddingValues),
                    detail = vehicleModelDetailState.value,
                    payload = vehicleModelState.value?.brandModel,
                    currentVehicleYear = vehicleModelYearState.value,
                    onVersionClick = { version, year -> VehicleModelDetailCallbacks(this, 1)(version, year) }
                )
            }
        }
    }

    companion object {
        /**
         * Compile-time constant 0, reachable as
         * InsurerQuoteVehicleModelDetailActivity.DEFAULT_INDEX.
         */
        const val DEFAULT_INDEX = 0
    }
}
