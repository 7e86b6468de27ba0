/*
 * A single object-level MutableState, so any composable reading selectedVehicle recomposes when
 * another part of the app replaces it. It starts as null.
 */
package app.compose.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import br.com.dormerix.zonaazul.model.Vehicle

/** The vehicle the Compose screens show as the current one; screens set it when they start. */
object SelectedVehicleHolder {
    val selectedVehicle: MutableState<Vehicle?> = mutableStateOf(null)
}
