/*
 * Getter object returning the nullable type of a VehicleFormBuilder.
 */
package app.vehicle.edit

import app.vehicle.viewmodel.VehicleFormBuilder

internal object TypeProperty : Function1<VehicleFormBuilder, String?> {
    override fun invoke(obj: VehicleFormBuilder): String? = obj.type
}
