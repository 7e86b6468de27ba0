/*
 * Handles results returned to the vehicle edit activity and refreshes the owner's-document rule.
 * onActivityResult acts only on RESULT_OK: request code 224 stores the returned vehicle and opens
 * model search; 221 stores the chosen brand, copies its brand and model data onto the current
 * vehicle and rebuilds the year options. refresh parses the vehicle_configs_by_state config into a
 * list of states, sets loading from whether the form's state is listed, and stores the list in the
 * view-model state.
 */
package app.vehicle.edit

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.ui.dispatch.DispatchRunnable
import app.util2.AppUtils
import app.util2.Refreshable
import br.com.dormerix.zonaazul.activity.vehicle.VehicleEditRegisterActivity
import br.com.dormerix.zonaazul.model.RequiresOwnersDocument
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.model.VehicleBrand
import com.google.gson.Gson

internal class VehicleEditCallbacks(private val activity: VehicleEditRegisterActivity) : Refreshable, ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        val data = result.data
        // s is null when the result has no Intent and -1 when the extra is absent; neither matches
        // a handled code.
        val s = data?.getIntExtra("REQUEST_CODE", -1)
        if (result.resultCode == Activity.RESULT_OK) {
            // Vehicle returned from the vehicle form
            if (s == 224) {
                val vehicle = data?.getParcelableExtra<Vehicle>("VEHICLE_EXTRA")
                activity.viewModel.updateVehicle(vehicle)
                activity.openModelSearch(true)
            }
            // Brand and model returned from the model search
            if (s == 221) {
                val r = activity.selectedBrand
                r.setValue(data?.getParcelableExtra<VehicleBrand>("VEHICLE_BRAND_EXTRA"))
                val currentVehicle = activity.viewModel.uiState.value.vehicle
                val brand = r.value
                // A model different from the vehicle's current one clears year, version and
                // versionId; equal models, including both null, keep them.
                if (brand?.model != currentVehicle?.model) {
                    currentVehicle?.year = null
                    currentVehicle?.version = null
                    currentVehicle?.versionId = null
                }
                // The image map is looked up by the screen-density suffix, so the URL becomes null
                // when no entry matches.
                currentVehicle?.imageUrl = r.value?.image?.get(AppUtils.getDensitySuffix())
                currentVehicle?.brand = r.value?.brand
                currentVehicle?.model = r.value?.model
                currentVehicle?.modelId = r.value?.modelId
                currentVehicle?.brandId = r.value?.brandId
                // Year options are filled from the selected brand's years, even when the current
                // year is null, such as right after the reset above.
                val yearOptions = ArrayList<Int>()
                var currentYearExists = false
                val currentYear = currentVehicle?.year?.toInt()
                val brandValue = r.value
                brandValue?.years?.let { years ->
                    for (year in years) {
                        yearOptions.add(year)
                        if (currentYear != null && year == currentYear) {
                            currentYearExists = true
                        }
                    }
                }
                activity.yearOptions.value = yearOptions
                // A year the new brand does not offer is dropped, e.g. years [2020, 2021] with
                // current year 2019 leaves year null.
                if (!currentYearExists) {
                    currentVehicle?.year = null
                }
                Handler(Looper.getMainLooper()).postDelayed(DispatchRunnable(activity, 20), 1000L)
                activity.viewModel.updateVehicle(currentVehicle)
            }
        }
    }

    override fun refresh() {
        val configs = AppUtils.getJsonConfig("vehicle_configs_by_state")
        configs?.let {
            val requiresOwnersDocument = Gson().fromJson(it.toString(), RequiresOwnersDocument::class.java)?.requiresOwnersDocument
            val viewModel = activity.viewModel
            val requiresOwnersDocument1 = requiresOwnersDocument
            val stateFlow = viewModel.state
            if (requiresOwnersDocument1 != null) {
                val state = stateFlow.value.form.uf
                viewModel.setLoading(false)
                // Loading is reset to false, then set true only for a non-empty form state found
                // in the list, e.g. uf SP with list [SP, RJ].
                if (state.isNotEmpty() && requiresOwnersDocument1.isNotEmpty() && requiresOwnersDocument1.contains(state)) {
                    viewModel.setLoading(true)
                }
            }
            // Retries until the copy replaces exactly the value it was built from, so a concurrent
            // update is not overwritten; a null list is stored as null.
            while (true) {
                val current = stateFlow.value
                if (stateFlow.compareAndSet(current, current.copy(requiresOwnersDocument = requiresOwnersDocument1))) break
            }
        }
    }
}
