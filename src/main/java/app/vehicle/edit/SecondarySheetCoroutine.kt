/*
 * Drives the register screen's modal bottom sheet from a coroutine: the mode fixed at construction
 * decides whether invoke hides or shows the activity's modalBottomSheetState. Because invoke
 * suspends, callers run it inside the activity's scope, as the selection handler does.
 */
package app.vehicle.edit

import br.com.dormerix.zonaazul.activity.vehicle.VehicleRegisterActivity

internal class SecondarySheetCoroutine(private val mode: Int, private val activity: VehicleRegisterActivity) {
                                    // Mode 2 hides the bottom sheet, every other mode shows it.
                                    suspend operator fun invoke() {
                                        when (mode) {
                                            2 -> {
                                                activity.modalBottomSheetState.hide()
                                            }
                                            else -> {
                                                // Modes 0 and 1, the ones the selection handler
                                                // passes, both land here.
                                                activity.modalBottomSheetState.show()
                                            }
                                        }
                                    }
                                    
                                }
