/*
 * Acts as a single `(Any?) -> Unit` callback whose `kind` decides how the receiver and the
 * captured values are used. Kind 0 toggles a vehicle selector inside a snapshot list and reports
 * the result. Kinds 1 and 4 forward captured values to other callbacks. Kind 3 either stores a
 * recharge option in state or passes it to the view model. The remaining kinds write an option's
 * code into a `MutableState` and then pass the option to the handler. Wrong types for a kind fail
 * at the casts.
 */
package cydeza.ui

import android.view.ViewTreeObserver
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.checkout.model.TagOrderViewModel
import app.compose.ui.BrazilianState
import br.com.dormerix.zonaazul.model.RechargeOption
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.model.VehicleModelVersion
import br.com.dormerix.zonaazul.model.VehicleSelector
import br.com.dormerix.zonaazul.model.VehicleType
import br.com.dormerix.zonaazul.model.VehicleVersion
import br.com.dormerix.zonaazul.model.booking.BookingFare

// The meaning of source, item and handler depends on kind
public class SelectionCallback(
    private val source: Any?,
    private val item: Any?,
    private val kind: Int,
    private val handler: Any?
) : (Any?) -> Unit {

    /**
     * Maps the arguments to source = version, item = position and kind 1, so invoking the callback
     * ignores its receiver and passes those two captured values to `onVersionSelected`.
     */
    constructor(
        onVersionSelected: ((Any?, Any?) -> Unit)?,
        version: VehicleModelVersion?,
        position: Int?
    ) : this(version, position, 1, onVersionSelected)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?) {
        when (kind) {
            0 -> {
                val vehicle = receiver as Vehicle?
                val selector = item as VehicleSelector
                val selectors = source as SnapshotStateList<VehicleSelector>
                // Entries are matched by id. When no entry matches, the list is left unchanged and
                // the handler is not called.
                val index = selectors.indexOfFirst { it.id == vehicle?.id }
                if (index != -1) {
                    // `canSelect` is read from the captured selector, not from the list entry
                    // being toggled.
                    if (selector.canSelect) {
                        // Replacing the entry with a copy, rather than changing it in place, lets
                        // the snapshot list record the change so readers recompose.
                        selectors[index] = selectors[index].copy(selected = !selectors[index].selected)
                    }
                    (handler as ((Any?, Any?) -> Unit)?)?.invoke(
                        "select",
                        if (selector.canSelect) selectors[index] else null
                    )
                }
            }

            1 -> {
                (handler as ((Any?, Any?) -> Unit)?)?.invoke(source as VehicleModelVersion?, item as Int?)
            }

            3 -> {
                val option = receiver as RechargeOption?
                val value = option?.value ?: 0f
                // A null option or a value of 0 or less stores the option and sets the `item` flag
                // to true. A value such as 25f skips the state and goes straight to
                // `selectRechargeOption` with false.
                if (value <= 0f) {
                    (source as MutableState<RechargeOption?>).value = option
                    (item as MutableState<Boolean>).value = true
                } else {
                    (handler as TagOrderViewModel).selectRechargeOption(option, false)
                }
            }

            4 -> {
                // Only "detail" and "checkout" do anything; any other action string is ignored.
                val action = receiver as String
                val fare = item as BookingFare?
                if (action == "detail") {
                    (source as ((Any?) -> Unit)?)?.invoke(fare)
                } else if (action == "checkout") {
                    (handler as ((Any?) -> Unit)?)?.invoke(fare)
                }
            }

            5 -> {
                // The state keeps the option's code (uf), which the list compares to mark the row;
                // the callback gets the option itself.
                val state = source as MutableState<Any?>
                val option = item as BrazilianState
                // The state is written before the handler runs, so the handler already sees the
                // new code.
                state.value = option.uf
                (handler as ((Any?) -> Unit)?)?.invoke(option)
            }

            6 -> {
                val state = source as MutableState<Any?>
                val version = item as VehicleVersion
                // Same pattern as kind 5, but the state keeps the version's `version` field.
                state.value = version.version
                (handler as ((Any?) -> Unit)?)?.invoke(version)
            }

            else -> {
                // Every kind not listed above lands here, and the item must then be a
                // `VehicleType`.
                val state = source as MutableState<Any?>
                val type = item as VehicleType
                state.value = type.vehicleType
                (handler as ((Any?) -> Unit)?)?.invoke(type)
            }
        }
    }
}
