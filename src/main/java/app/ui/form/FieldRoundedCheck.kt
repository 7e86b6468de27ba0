/*
 * Shows a label above a wrapping group of round check buttons and keeps the checked options in a
 * list. Each toggle adds its option to entries or removes it, then passes the new checked state to
 * onCheckedChange. selectedValue reads and writes valueState, which starts out holding entries
 * itself, so until it is assigned it reflects every toggle made in the UI.
 */
package app.ui.form

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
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
import app.theme.AppTheme
import br.com.dormerix.zonaazul.model.form.FormOption

class FieldRoundedCheck(
    override val key: String,
    private val labelText: String,
    override val hint: String? = null,
    private val optionList: List<FormOption>?,
    /** Told of each toggle (the form keeps the checks that show or hide other fields). */
    private val onCheckedChange: ((Boolean) -> Unit)? = null,
) : BaseField() {

    val modifier: Modifier = Modifier
    override val options: List<FormOption>
        get() = items

    private val items = listOf<FormOption>()

    override var selectedValue: Any?
        get() = valueState.value
        set(value) {
            valueState.value = value
        }

    val values: MutableList<Any> = ArrayList()
    val entries: MutableList<Any> = ArrayList()
    /**
     * This must stay below entries because property initializers run in order. The state holds
     * that same list object, and adding to it or removing from it does not by itself notify
     * Compose.
     */
    val valueState = mutableStateOf<Any?>(entries)

    @Composable
    override fun Content() {
        // BaseField's content is emitted before this column.
        super.Content()
        Column(
            modifier = modifier
                .wrapContentHeight()
            ,

            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = labelText,
                color = AppTheme.colors.textPrimary,
                fontSize = 18.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start,
                )
                // When optionList is null, only the label is drawn. FlowRow moves buttons to a new
                // line when a line is full and keeps them 20dp apart in both directions.
                optionList?.let { list ->

                FlowRow (
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.spacedBy(20.dp),
                    verticalArrangement = Arrangement.spacedBy(20.dp),
                        ) {
                    // The list is updated before onCheckedChange runs, so a listener that reads
                    // selectedValue already sees this toggle while valueState still holds entries.
                    list.forEach { option ->
                        RoundedCheckButton(
                            modifier = Modifier,
                            option = option,
                            function = { checked: Boolean ->
                                // Keep the selected options in sync with the button state
                                if (checked) entries.add(option) else entries.remove(option)
                                onCheckedChange?.invoke(checked)
                            },

                        )
                    }
                }
            }
        }
    }
}
