/*
 * Dispatches vehicle-form events chosen by kind. Kind 0 and the default kind take a
 * VehicleFieldKind, hide the keyboard and open a sheet, a screen or a request for that field;
 * kinds 1 to 5 launch a TypeformLambda on the activity scope with the selected type, year,
 * version, text or error list; kind 6 writes the plate text into the form. Version and fuel
 * lookups set loadingState, keep the request on the activity and post it on the default EventBus.
 */
package app.vehicle.edit

import app.events.ParkingContext
import app.events.VersionsRequestEvent
import app.typeform.TypeformLambda
import br.com.dormerix.zonaazul.activity.vehicle.VehicleEditRegisterActivity
import br.com.dormerix.zonaazul.model.VehicleType
import br.com.dormerix.zonaazul.model.VehicleVersion
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

internal class VehicleEditHandler(private val activity: VehicleEditRegisterActivity, private val kind: Int) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        val activity = this.activity
        return when (kind) {
            0 -> {
                // Kind 0 opens a sheet only for UF, using RegisterSheetCoroutine kind 1; any other
                // field just hides the keyboard.
                val field = arg as VehicleFieldKind
                activity.keyboardController?.hide()
                when (field) {
                    VehicleFieldKind.UF -> {
                        activity.sheetContent.value = field
                        activity.scope.launch(block = RegisterSheetCoroutine(activity, 1))
                    }
                    else -> {}
                }
                Unit
            }
            1 -> {
                val selectedType = arg as VehicleType?
                activity.scope.launch(
                    block = TypeformLambda(activity, selectedType, 14),
                )
                Unit
            }
            2 -> {
                val firstYear = arg as Int?
                activity.scope.launch(
                    block = TypeformLambda(activity, firstYear, 15),
                )
                Unit
            }
            3 -> {
                val version = arg as VehicleVersion?
                activity.scope.launch(
                    block = TypeformLambda(version, activity, 16),
                )
                Unit
            }
            4 -> {
                val text = arg as String?
                activity.scope.launch(
                    block = TypeformLambda(activity, text, 17),
                )
                Unit
            }
            5 -> {
                // The cast checks only that the value is a List; its elements are not checked.
                val errorValue = arg as List<*>?
                activity.scope.launch(
                    block = TypeformLambda(activity, errorValue, 18),
                )
                Unit
            }
            6 -> {
                // A null query is written as an empty plate.
                val query = arg as String?
                activity.viewModel.updateField(query ?: "", RegistrationPlateProperty)
                // Unit when the keyboard controller exists, otherwise null
                activity.keyboardController?.hide()
            }
            else -> {
                // Reached for any kind outside 0 to 6; an argument that is not a VehicleFieldKind
                // throws ClassCastException.
                val field = arg as VehicleFieldKind
                activity.keyboardController?.hide()
                when (field) {
                    VehicleFieldKind.MODEL -> activity.openModelSearch(false)
                    // TYPE and UF share this sheet path with RegisterSheetCoroutine kind 0, unlike
                    // kind 0's UF path, which uses kind 1.
                    VehicleFieldKind.TYPE, VehicleFieldKind.UF -> {
                        activity.sheetContent.value = field
                        activity.scope.launch(block = RegisterSheetCoroutine(activity, 0))
                    }
                    VehicleFieldKind.YEAR -> activity.showYearOptions()
                    VehicleFieldKind.VERSION -> {
                        activity.keyboardController?.hide()
                        val currentVZ = activity.selectedBrand.value
                        val formState = activity.viewModel.uiState.value
                        // Ids from the selected brand take precedence; the vehicle's stored ids
                        // are the fallback.
                        val modelId = currentVZ?.modelId ?: formState.vehicle?.modelId
                        val brandId = currentVZ?.brandId ?: formState.vehicle?.brandId
                        val formState2 = activity.viewModel.uiState.value
                        val version = formState2.vehicle?.version
                        // An empty or non-numeric year yields null (sent as no year) rather than
                        // throwing.
                        val year = formState2.form.year.toIntOrNull()
                        // Cached options are shown in a sheet only when the vehicle already has a
                        // non-empty version and options exist; otherwise versions are requested by
                        // brand and model id, and without both ids the model search opens instead.
                        if (version != null && version.isNotEmpty() && !activity.versionOptions.value.isNullOrEmpty()) {
                            activity.sheetContent.value = VehicleFieldKind.VERSION
                            activity.scope.launch(block = RegisterSheetCoroutine(activity, 7))
                        } else if (brandId != null && modelId != null) {
                            activity.loadingState.value = true
                            activity.brandRequest = VersionsRequestEvent(brandId, modelId, year)
                            EventBus.getDefault().post(activity.brandRequest)
                        } else {
                            activity.openModelSearch(false)
                        }
                    }
                    VehicleFieldKind.FUEL -> {
                        // Each FUEL tap posts a new ParkingContext and keeps it on
                        // activity.fuelRequest.
                        activity.loadingState.value = true
                        activity.fuelRequest = ParkingContext()
                        EventBus.getDefault().post(activity.fuelRequest)
                    }
                    else -> {}
                }
                Unit
            }
        }
    }
}
