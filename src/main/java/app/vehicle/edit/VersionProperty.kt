/*
 * Getter object returning the nullable version of a VehicleFormBuilder.
 */
package app.vehicle.edit

import app.vehicle.viewmodel.VehicleFormBuilder

internal object VersionProperty : Function1<VehicleFormBuilder, String?> {
    override fun invoke(obj: VehicleFormBuilder): String? = obj.version
}
