/*
 * Acts as a one-argument callback for the vehicle register screen, and the constructor mode
 * decides how the untyped argument is read. Modes 0 and 1 pass a chosen vehicle type or a number
 * to ActivityValueCoroutine on the activity's scope. Any other mode treats the argument as the
 * tapped field and then opens a bottom sheet, requests model years over EventBus, or launches the
 * model search screen.
 */
package app.vehicle.edit

import android.content.Intent
import app.coroutines.ActivityValueCoroutine
import app.events.VehicleModelYearsRequest
import br.com.dormerix.zonaazul.activity.VehicleSearchModelActivity
import br.com.dormerix.zonaazul.activity.vehicle.VehicleRegisterActivity
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.model.VehicleType
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

internal class VehicleSelectionHandler(private val mode: Int, private val activity: VehicleRegisterActivity) : (Any?) -> Unit {
            override operator fun invoke(kind: Any?) {
                when (mode) {
                    0 -> {
                        val type = kind as VehicleType?
                        activity.scope.launch {
                            ActivityValueCoroutine(19, activity, type).invoke()
                        }
                    }
                    1 -> {
                        val integer = kind as Int?
                        activity.scope.launch {
                            ActivityValueCoroutine(20, activity, integer).invoke()
                        }
                    }
                    else -> {
                        // In this mode the argument must be a non-null VehicleFieldKind. A null or
                        // any other type makes this cast throw.
                        val field = kind as VehicleFieldKind
                        activity.keyboardController?.hide()
                        when (field) {
                        VehicleFieldKind.INFORMATION, VehicleFieldKind.TYPE -> {
                            // Records which field the sheet is for before showing it. Mode 0 of
                            // SecondarySheetCoroutine takes the show branch.
                            activity.bottomSheetType.value = field
                            activity.scope.launch {
                                    SecondarySheetCoroutine(0, activity).invoke()
                                                                
                            }
                        }
                        
                        VehicleFieldKind.YEAR -> {
                            activity.bottomSheetType.value = field
                            // Cached years are used only when the brand has a non-empty list. A
                            // null brand, null years or an empty list trigger a fetch instead, and
                            // the sheet is not shown on that path.
                            if (activity.brand.value?.years?.isNotEmpty() != true) {
                                        // get years
                                                
                                        val brandId = activity.brand.value?.brandId
                                        val modelId = activity.brand.value?.modelId
                                        activity.isLoading.value = true
                                        // brandId and modelId are null when no brand is set. The
                                        // request is stored in otherRequestKey before it is
                                        // posted.
                                        activity.otherRequestKey = VehicleModelYearsRequest(brandId, modelId)
                                        EventBus.getDefault().post(activity.otherRequestKey)
                                    } else {
                                        // Copies the years into a new list for yearList, then
                                        // shows the sheet with mode 1.
                                        activity.yearList.value = activity.brand.value?.years?.toList()
                                                
                                            activity.scope.launch {
                                                SecondarySheetCoroutine(1, activity).invoke()
                                                                
                                            }
                                    }
                                                
                                
                        }
                        
                        VehicleFieldKind.MODEL -> {
                            // An empty Vehicle is created on first use so the plate and type below
                            // have a target. An existing vehicle is reused and its fields are
                            // overwritten.
                            if (activity.vehicle == null) {
                                            activity.vehicle = Vehicle()
                                        }
                                        activity.vehicle?.registrationPlate = activity.viewState.value.form.plate
                                        
                                        // With an empty form type, the first entry of types
                                        // supplies the vehicleType, and a null types list gives a
                                        // null type.
                                        val loadType = if (activity.viewState.value.form.type.isEmpty()) {
                                            activity.viewState.value.types?.get(0)?.vehicleType
                                        } else {
                                            activity.viewState.value.form.type
                                        }
                                        
                                        activity.vehicle?.type = loadType
                                        
                                        
                                        val it = Intent(activity, VehicleSearchModelActivity::class.java)
                                        it.putExtra("SEARCH_VEHICLE_MODEL", true)
                                        it.putExtra("REGISTER_NEW_USER_EXTRA", activity.registerNewUser)
                                        it.putExtra("ADD_VEHICLE_EXTRA", true)
                                        it.putExtra("VEHICLE_EXTRA", activity.vehicle)
                                        it.putExtra("REQUEST_CODE", 221)
                                        // The prepared vehicle and request code 221 travel as
                                        // extras through resultLauncher, and then the transition
                                        // animation runs.
                                        activity.resultLauncher.launch(it)
                                        activity.animateTransition()
                        }
                        
                        else -> {}
                    }
                    }
                }
            }
        }
