/*
 * Immutable screen state of the vehicle form, replaced whole by copying. copy is @JvmStatic for
 * Java callers: a set mask bit keeps the old value, a clear bit takes the one passed in.
 */
package app.vehicle.viewmodel

import br.com.dormerix.zonaazul.model.Vehicle

/**
 * State of the vehicle form: the fields, whether they are valid, whether the chosen state asks for
 * the owner's document, the selected vehicle and the states that ask for it.
 */
data class VehicleFormState(
    @JvmField val form: VehicleFormBuilder,
    @JvmField val isValid: Boolean,
    @JvmField val requiresOwnersDocument: Boolean,
    @JvmField val brands: List<*>?,
    @JvmField val vehicle: Vehicle?,
    @JvmField val ownersDocumentStates: List<*>?,
) {
    /**
     * Only form falls back to the old value on null; the other fields take a passed null as is, so
     * brands null with mask 0 clears brands. Example: mask 17 (bits 0 and 4) keeps form and
     * vehicle and replaces the rest.
     */
    companion object {
        /** Copies [s]; a field whose bit is set in [mask] (bit i = i-th constructor field) keeps its value. */
        @JvmStatic
        fun copy(
            s: VehicleFormState, form: VehicleFormBuilder?, isValid: Boolean, requiresOwnersDocument: Boolean,
            brands: List<*>?, vehicle: Vehicle?, ownersDocumentStates: List<*>?, mask: Int,
        ) = VehicleFormState(
            if (mask and 1 != 0) s.form else form ?: s.form,
            if (mask and 2 != 0) s.isValid else isValid,
            if (mask and 4 != 0) s.requiresOwnersDocument else requiresOwnersDocument,
            if (mask and 8 != 0) s.brands else brands,
            if (mask and 16 != 0) s.vehicle else vehicle,
            if (mask and 32 != 0) s.ownersDocumentStates else ownersDocumentStates,
        )
    }
}
