/*
 * Getter object returning the nullable model of a VehicleFormBuilder.
 */
package app.vehicle.edit

import app.vehicle.viewmodel.VehicleFormBuilder

internal object ModelProperty : Function1<VehicleFormBuilder, String?> {
    override fun invoke(obj: VehicleFormBuilder): String? = obj.model
}
