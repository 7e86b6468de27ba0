/*
 * Immutable snapshot of the vehicle form's text fields plus the fuel types list; changes are made
 * by copying into a new instance. of and copy are @JvmStatic, so Java code calls them as static
 * methods on the class. copy leaves a field unchanged when its mask bit is set or when the new
 * value passed is null.
 */
package app.vehicle.viewmodel

import br.com.dormerix.zonaazul.model.FuelType

/**
 * The text fields of the vehicle register/edit form, as typed or as taken from the selected vehicle.
 */
data class VehicleFormBuilder(
    @JvmField val plate: String,
    @JvmField val type: String,
    @JvmField val model: String,
    @JvmField val year: String,
    @JvmField val version: String,
    @JvmField val versionId: String,
    @JvmField val fuelTypes: List<FuelType>?,
    @JvmField val state: String,
    @JvmField val renavam: String,
    @JvmField val ownersDocument: String,
    @JvmField val brand: String,
    @JvmField val hasInsurance: String,
) {
    companion object {
        @JvmStatic
        fun of(
            plate: String, type: String, model: String, year: String, version: String, versionId: String,
            fuelTypes: List<FuelType>?, state: String, renavam: String, ownersDocument: String, brand: String,
            hasInsurance: String,
        ) = VehicleFormBuilder(plate, type, model, year, version, versionId, fuelTypes, state, renavam,
            ownersDocument, brand, hasInsurance)

        /**
         * Copies [form]; a field whose bit is set in [mask] (bit i = i-th constructor field) keeps its
         * value. fuelTypes and brand are always kept.
         */
        @JvmStatic
        fun copy(
            form: VehicleFormBuilder, plate: String?, type: String?, model: String?, year: String?,
            version: String?, versionId: String?, state: String?, renavam: String?, ownersDocument: String?,
            hasInsurance: String?, mask: Int,
        ): VehicleFormBuilder {
            // A set bit keeps old; otherwise a null value also keeps old. Example: mask 9 (bits 0
            // and 3) keeps plate and year whatever is passed, while type "Moto" with mask 0
            // replaces type, and type null with mask 0 keeps it.
            fun pick(bit: Int, value: String?, old: String) = if (mask and (1 shl bit) != 0) old else value ?: old
            // Bits 6 (fuelTypes) and 10 (brand) are not tested here, so setting them changes
            // nothing.
            return form.copy(
                plate = pick(0, plate, form.plate),
                type = pick(1, type, form.type),
                model = pick(2, model, form.model),
                year = pick(3, year, form.year),
                version = pick(4, version, form.version),
                versionId = pick(5, versionId, form.versionId),
                state = pick(7, state, form.state),
                renavam = pick(8, renavam, form.renavam),
                ownersDocument = pick(9, ownersDocument, form.ownersDocument),
                hasInsurance = pick(11, hasInsurance, form.hasInsurance),
            )
        }
    }
}
