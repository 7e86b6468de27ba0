/*
 * Process-wide Compose state; VehicleBottomSheet shows or hides itself from isSheetVisible.
 */
package app.compose.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import br.com.dormerix.zonaazul.model.Vehicle

object BottomSheetState {
    val isSheetVisible = mutableStateOf(false)
    val selectedVehicle = mutableStateOf<Vehicle?>(null)
}
