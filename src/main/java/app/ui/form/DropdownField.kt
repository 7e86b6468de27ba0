/*
 * Draws a form field whose value is picked by a callback. The value lives in Compose state, so
 * writing text from that callback redraws the field. BaseField supplies the error flag that
 * colours the underline.
 */
package app.ui.form

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import app.theme.ColorPalette

/**
 * Read-only form field whose value is chosen elsewhere: a tap calls [onChange] (which opens the choice and sets
 * [text]); the field shows its label over the chosen text.
 */
class DropdownField(
    private val id: String?,
    override val label: String,
    text: String? = null,
    private val modifier: Modifier = Modifier,
    private val rules: List<Any?>? = null,
    private val onChange: (() -> Unit)? = null,
) : BaseField() {

    /**
     * A null initial text becomes an empty string, so text is never null and an unset field shows
     * a blank value line.
     */
    private val textState = mutableStateOf(text ?: "")

    /**
     * Reads and writes go through textState, so any setter, such as the onChange handler, triggers
     * a recomposition of Content.
     */
    override var text: String
        get() = textState.value
        set(value) {
            textState.value = value
        }

    override val name: String?
        get() = id

    /**
     * Returns the rules list as given, or null when none were passed.
     */
    override val options: List<Any?>?
        get() = rules

    @Composable
    override fun Content() {
        // BaseField's Content runs first, before this field draws its column.
        super.Content()
        // The caller's modifier is outermost, and clickable comes after the padding, so taps
        // inside the 10 dp top and bottom padding miss. With onChange null the field still takes
        // taps but does nothing.
        Column(
            modifier = modifier
                .wrapContentHeight()
                .padding(top = 10.dp, bottom = 10.dp)
                .clickable { onChange?.invoke() }
        ) {
            Text(text = label, fontSize = 12.sp, color = AppTheme.colors.textColor())
            Text(text = text, fontSize = 16.sp, color = AppTheme.colors.textColor())
            Spacer(modifier = Modifier.height(6.dp))
            // The line turns to the error colour while the field shows an error.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(if (isShowError) AppTheme.colors.error else ColorPalette.divider)
            )
        }
    }
}
