/*
 * Getter object returning the nullable versionId of a VehicleFormBuilder.
 */
package app.vehicle.edit

import app.vehicle.viewmodel.VehicleFormBuilder

internal object VersionIdProperty : Function1<VehicleFormBuilder, String?> {
    override fun invoke(obj: VehicleFormBuilder): String? = obj.versionId
}
