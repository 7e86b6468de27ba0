/*
 * Draws a title followed by one custom radio button per option, and stores the tapped option's id
 * as the field's text, so BaseField's rules check that id. The choices passed in become the
 * field's options, which validate reads as rules, while the separate option list only decides what
 * is drawn. The description becomes the hint.
 */
package app.ui.form

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.theme.AppTheme
import br.com.dormerix.zonaazul.model.form.FormOption

class FieldRadio(
    override val label: String,
    private val title: String,
    private val description: String? = null,
    private val choices: List<ButtonClickHandler>?,
    options: List<FormOption>?
) : BaseField() {

    private val radioOptions: List<FormOption>? = options

    val modifier: Modifier = Modifier

    @Composable
    override fun Content() {
        super.Content()

        // Seeded from text only on first composition. A tap writes both this state and text, so
        // the highlighted option follows taps, but later changes to text made elsewhere are not
        // shown.
        val selectedText: MutableState<String?> = remember { mutableStateOf(text) }

        Column(
            modifier = modifier.wrapContentHeight(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                color = AppTheme.getColors().textColor(),
                fontSize = 18.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start,
            )

            radioOptions?.forEach { option ->
                val radioModifier: Modifier = Modifier
                    .clip(shape = RoundedCornerShape(10.dp))
                    .clickable {
                        selectedText.value = option.id
                        // An option with a null id stores empty text, which a RequiredFieldMessage
                        // rule treats as unset when no selectedValue is set.
                        text = option.id ?: ""
                    }

                CustomRadioButton(
                    radioModifier,
                    option,
                    selected = selectedText.value == option.id
                )
            }
        }
    }


    override val hint: String?
        get() = description

    /**
     * Handed to BaseField.validate as options, so only entries of the rule types it recognises are
     * checked; entries of any other type add nothing.
     */
    override val options: List<Any?>?
        get() = choices

}
