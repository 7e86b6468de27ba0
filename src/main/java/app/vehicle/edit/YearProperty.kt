/*
 * Returns a VehicleFormBuilder's nullable year, the same field YearFieldProperty reads.
 */
package app.vehicle.edit

import app.vehicle.viewmodel.VehicleFormBuilder

internal object YearProperty : Function1<VehicleFormBuilder, String?> {
    override fun invoke(obj: VehicleFormBuilder): String? = obj.year
}
