/*
 * Returns a VehicleFormBuilder's nullable year, the same field YearProperty reads.
 */
package app.vehicle.edit

import app.vehicle.viewmodel.VehicleFormBuilder

internal object YearFieldProperty : Function1<VehicleFormBuilder, String?> {
    override fun invoke(obj: VehicleFormBuilder): String? = obj.year
}
