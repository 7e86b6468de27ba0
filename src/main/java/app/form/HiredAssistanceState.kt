/*
 * Pairs hired assistance data with its load phase. Value semantics are written by hand, like a
 * data class but without copy() or component functions.
 */
package app.form

import br.com.dormerix.zonaazul.model.insurance.assistance.HiredAssistance
import app.cache.LoadState

class HiredAssistanceState constructor(
    val data: HiredAssistance?,
    val state: LoadState,
) {
    public override fun toString(): String {
        // Prints under the name ViewState rather than HiredAssistanceState.
        return "ViewState(data=" + data + ", state=" + state + ")"
    }

    public override fun hashCode(): Int {
        // Example: when data is null it contributes 0, so the hash equals state.hashCode().
        return (data?.hashCode() ?: 0) * 31 + state.hashCode()
    }

    public override operator fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is HiredAssistanceState) {
            return false
        }
        if (data != other.data) {
            return false
        }
        if (state != other.state) {
            return false
        }
        return true
    }
}
