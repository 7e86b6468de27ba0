/*
 * Shows a labelled on/off switch as a form field whose answer is its text, "true" or "false". Text
 * starts from initialChecked, a remembered Boolean is seeded from it, and each switch change goes
 * through onToggled, which writes both so they stay in step. Title and subtitle serve as label and
 * hint.
 */
package app.ui.form

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import app.theme.ColorPalette

class FieldToggle(

    private val title: String,
    private val labelText: String,
    private val subtitle: String,

    initialChecked: Boolean,

    ) : BaseField() {

    override val label: String get() = title
    override val options: List<String> = emptyList()
    override val hint: String get() = subtitle

    /**
     * Kept as Compose state, so a toggle that rewrites it recomposes any reader; initialChecked
     * false starts it as "false".
     */
    override var text by mutableStateOf(initialChecked.toString())

    @Composable
    override fun Content() {
        super.Content()

        // Remember the switch state
        val state = rememberSaveable {
            // Seeded once and restored after recreation, so a later outside change to text does
            // not move the switch; toBoolean gives true only for "true" in any case, so any other
            // text starts it off.
            mutableStateOf(text.toBoolean())
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(90.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight makes the label take all width left after the spacer and switch, keeping the
            // switch at the row's end.
            Text(
                modifier = Modifier
                    .weight(1f),
                text = labelText,
                color = AppTheme.instance.getColors().titleTextColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
            )

            Spacer(modifier = Modifier.width(20.dp))

            // Switch UI
            Switch(
                checked = state.value,
                onCheckedChange = remember(state, this@FieldToggle) {
                    { newState: Boolean -> onToggled(state, newState, this@FieldToggle) }
                },

                colors = SwitchDefaults.colors(
                    uncheckedThumbColor = Color.White,
                    uncheckedTrackColor = ColorPalette.switchUncheckedTrack,
                    checkedThumbColor = Color.White,
                    checkedTrackColor = ColorPalette.switchCheckedTrack,
                )
            )
        }

    }

    private fun onToggled(
        checkedState: MutableState<Boolean>,
        newState: Boolean,
        field: FieldToggle,
    ) {
        // The switch's own state changes first so it redraws, then text, so the form reads "false"
        // right after switching off.
        checkedState.value = newState
        field.text = newState.toString()
    }

}
