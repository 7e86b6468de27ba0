/*
 * A single-choice issuer picker that stores the chosen issuer's id as the field's text in Compose
 * state, so each tap redraws every row with the new selection. A null issuers list draws only the
 * title and spacer.
 */
package app.ui.form

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import br.com.dormerix.zonaazul.model.form.FormOption

/**
 * The card-issuer field of the insurer form: one row per issuer (its image, name and a radio, RadioImageButton);
 * picking a row stores the issuer's id as the field's answer.
 */
class FieldCreditCardIssuer(
    override val label: String,
    private val title: String,
    private val rules: List<Any?>,
    private val issuers: List<FormOption>?,
) : BaseField() {

    /**
     * Starts empty, which means no issuer is chosen, so every row draws unselected until the first
     * tap.
     */
    override var text by mutableStateOf("")

    override val options: List<Any?>? get() = rules

    @Composable
    override fun Content() {
        super.Content()
        Column {
            Text(text = title, color = AppTheme.colors.textPrimary, fontSize = 18.sp, fontWeight = FontWeight.Normal)
            Spacer(modifier = Modifier.height(15.dp))
            // A row shows as selected only when text is non-empty and equals its id. An issuer
            // with a null id writes an empty string, so after tapping it no row shows selected.
            // Two issuers sharing an id would both show selected.
            issuers?.forEach { option ->
                RadioImageButton(
                    Modifier.clickable { text = option.id ?: "" },
                    option,
                    selected = text.isNotEmpty() && text == option.id,
                )
            }
        }
    }
}
