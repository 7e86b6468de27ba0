/*
 * Getter returning a VehicleFormBuilder's nullable plate; passed to updateField as the field
 * selector.
 */
package app.vehicle.edit

import app.vehicle.viewmodel.VehicleFormBuilder

internal object RegistrationPlateProperty : Function1<VehicleFormBuilder, String?> {
    override fun invoke(obj: VehicleFormBuilder): String? = obj.plate
}
