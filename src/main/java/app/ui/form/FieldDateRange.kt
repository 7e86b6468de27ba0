/*
 * Shows a form field for picking a date range as a title plus start and end picker boxes side by
 * side, and keeps the chosen range in Compose state. Each composition first folds any range
 * waiting in selectedValue into the held dateRange, then writes dateRange back as the selected
 * value and rebuilds the placeholder text from it. Tapping a box does not pick a date here; it
 * passes "start" or "end" to the rules callback, and whatever the caller writes into selectedValue
 * is merged on the next composition.
 */
package app.ui.form

import android.util.Log
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.util2.CurrencyFormatter as ContentUpdater
import app.insurer.views.FormFieldTextAction
import app.theme.AppTheme
import app.theme.ColorPalette
import br.com.dormerix.zonaazul.model.form.FormDateRangeBody

class FieldDateRange(
    override val name: String,
    val title: String,
    override val hint: String,
    text: String,
    val rules: FormFieldTextAction,
    override val options: List<Any?>
) : BaseField() {

    val modifier: Modifier = Modifier

    /**
     * Backing state for text, so a change to text triggers recomposition of readers.
     */
    private val textState = mutableStateOf(text)

    override var text: String
        get() = textState.value
        set(value) {
            textState.value = value
        }

    @Composable
    override fun Content() {
        super.Content()

        // Merge the dates chosen in the picker into the current range
        val pending = selectedState.value
        // Only non-null ends are copied, so a value carrying just one date, e.g. startDate set and
        // endDate null, updates the start and leaves the stored end as it was.
        if (pending != null && pending is FormDateRangeBody) {
            if (pending.startDate != null) {
                dateRange.startDate = pending.startDate
            }
            if (pending.endDate != null) {
                dateRange.endDate = pending.endDate
            }
            Log.i("FORM>>", "openCombo: startDate:${dateRange.startDate} endDate:${dateRange.endDate}")
        }

        // After this, selectedState holds the dateRange object itself, so on the next composition
        // the merge above copies the range onto itself and changes nothing.
        selectedValue = dateRange

        // Each end is formatted separately and an unset end becomes an empty string before
        // formatting, so the text is "<start>-<end>" with empty sides for missing dates.
        val initialText = "${ContentUpdater.format(dateRange.startDate ?: "")}-${ContentUpdater.format(dateRange.endDate ?: "")}"
        placeholder = initialText

        Column(
            modifier = this.modifier
                .wrapContentHeight()
                .padding(top = 20.dp, bottom = 10.dp),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start
        ) {
            // The title takes the palette colour only once both ends are set; with one or neither
            // set it uses the theme's secondary text colour.
            val labelColor = if (dateRange.startDate != null && dateRange.endDate != null) {
                ColorPalette.paletteV0
            } else {
                AppTheme.instance.getColors().textSecondary
            }

            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                color = labelColor,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 5.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both boxes have weight 1f and share the row width equally around the 20 dp
                // spacer.
                FieldDatePicker(
                    modifier = modifier
                        .weight(1f)
                        .clickable(onClick = { openDatePicker(0) }),
                    hint = startLabel,
                    text = "${ContentUpdater.format(dateRange.startDate ?: "")}",
                    isShowError = isShowError
                )
                Spacer(modifier = Modifier.width(20.dp))
                FieldDatePicker(
                    modifier = modifier
                        .weight(1f)
                        .clickable(onClick = { openDatePicker(1) }),
                    hint = endLabel,
                    text = "${ContentUpdater.format(dateRange.endDate ?: "")}",
                    isShowError = isShowError,
                )
            }
        }
    }

    /** Asks the form to open the date picker for one end of the range: 0 the start, 1 the end. */
    private fun openDatePicker(part: Int) {
        rules.invoke(if (part == 0) "start" else "end")
    }

    /**
     * Holds what selectedValue returns; the caller writes a picked FormDateRangeBody here and
     * Content merges it into dateRange.
     */
    private val selectedState = mutableStateOf<Any?>(null)

    override var selectedValue: Any?
        get() = selectedState.value
        set(value) {
            selectedState.value = value
        }

    /**
     * Starts with both ends null; Content changes the fields of this one object and never replaces
     * it.
     */
    private val dateRangeState = mutableStateOf(FormDateRangeBody(null, null))

    val dateRange: FormDateRangeBody
        get() = dateRangeState.value

    val startLabel: String = "Início"
    val endLabel: String = "Fim"

    /**
     * Initialised from dateRange.toString(), so dateRangeState above must be created first;
     * Content overwrites it on every composition.
     */
    private val placeholderState = mutableStateOf(dateRange.toString())

    override var placeholder: String?
        get() = placeholderState.value
        set(value) {
            // Null is stored as an empty string, so the getter never returns null.
            placeholderState.value = value ?: ""
        }
}
