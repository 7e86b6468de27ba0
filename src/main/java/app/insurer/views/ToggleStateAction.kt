/*
 * Provides a no-argument action that flips isExpandedState and then sets the observer's valid flag
 * to true. callCount selects a branch, but both branches do the same two steps, so every value
 * behaves alike.
 */
package app.insurer.views

import androidx.compose.runtime.MutableState
import app.compose.layout.MeasureObserver

class ToggleStateAction(
    private val isExpandedState: MutableState<Boolean>,
    private val onQuotationReceived: MeasureObserver,
    private val callCount: Int
) : () -> Unit {

    override fun invoke() {
        when (callCount) {
            0 -> {
                // Toggling reads the current value and writes its negation, so each call
                // alternates between expanded and collapsed.
                isExpandedState.value = !isExpandedState.value
                onQuotationReceived.valid = true
            }
            else -> {
                isExpandedState.value = !isExpandedState.value
                onQuotationReceived.valid = true
            }
        }
    }

}
