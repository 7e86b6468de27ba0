/*
 * Builds one row of a constraint layout, made of a 6dp canvas bullet, a single-line text and,
 * unless in the error state, a 2dp divider. Each composition writes observerState, empties the
 * helper's constraint set and count, and reuses a dispatcher cached on layoutHelper. It then
 * creates three references from that dispatcher's target and attaches each child through
 * constrainAs. The text and divider positions are tied to the bullet reference. Text colour, font
 * size and divider colour are read from state objects, so they follow those states.
 */
package app.insurer.views

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import booking.ui.MultiTypeDispatcher
import app.compose.layout.ConstraintScope
import parking.monthly.ui.CancellationCallback

/**
 * A composable function object: all inputs arrive through the constructor and the row is emitted
 * when invoke runs.
 */
class ConstraintLayoutContent(
    private val observerState: MutableState<Unit>,
    private val layoutHelper: ConstraintScope,
    private val isApiErrorState: () -> Unit,
    private val onQuotationLoaded: State<Any?>,
    private val isFocusedState: String,
    private val isErrorState: Boolean,
    private val fontSizeState: MutableState<TextUnit>,
    private val isEditableState: State<Color>,
    private val borderColorState: State<Color>
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        observerState.value = Unit
        // Clearing the constraints and zeroing count before any createRef means each composition
        // rebuilds the row's constraints from scratch instead of adding to those left by the
        // previous pass.
        layoutHelper.state.constraints.clear()
        layoutHelper.count = 0
        var multiTypeDispatcher = layoutHelper.dispatcher

        // The dispatcher is built only on the first invocation and stored on layoutHelper, so
        // later compositions reuse the same instance.
        if (multiTypeDispatcher == null) {
            multiTypeDispatcher = MultiTypeDispatcher(layoutHelper, 21)
            layoutHelper.dispatcher = multiTypeDispatcher
        }

        // The target must be a ConstraintScope; any other type makes this cast throw
        // ClassCastException.
        val frameRate = multiTypeDispatcher.target as ConstraintScope
        val bullet = frameRate.createRef()
        val text = frameRate.createRef()
        val divider = frameRate.createRef()

        val canvasModifier = Modifier.size(6.dp)
        val layoutModifier = layoutHelper.constrainAs(canvasModifier, bullet, constrainBlock)
        // The bullet is a fixed 6dp square whose drawing is supplied by the callback object.
        Canvas(layoutModifier, CancellationCallback(onQuotationLoaded, 4))

        val textModifier = Modifier
        val layoutModifier2 = layoutHelper.constrainAs(textModifier, text, FieldSetState(bullet, 0))

        // A single line with ellipsis keeps the row one line high however long isFocusedState is.
        Text(
            modifier = layoutModifier2,
            text = isFocusedState,
            color = isEditableState.value,
            fontSize = fontSizeState.value,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // When isErrorState is true no divider is emitted, and the divider reference created above
        // stays unused.
        if (!isErrorState) {
            val dividerModifier = Modifier
            val layoutModifier3 = layoutHelper.constrainAs(dividerModifier, divider, FieldSetState(bullet, 1))
            TabRowDefaults.Divider(
                modifier = layoutModifier3,
                thickness = 2.dp,
                color = borderColorState.value
            )
        }
    }

}
