/*
 * Fixed tabs whose id equals their ordinal: ModelInfo is 0, Details is 1.
 */
package app.vehicle.edit

/** The two tabs of the vehicle edit form: the model (type, brand, year, version, fuel) and the vehicle's details. */
enum class VehicleTab(val id: Int, val title: String) {
    ModelInfo(0, "Modelo"),
    Details(1, "Detalhes"),
}
