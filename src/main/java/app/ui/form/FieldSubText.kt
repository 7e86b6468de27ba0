/*
 * Shows a form field's optional sub text below the base field's content, with the title serving as
 * the label and the subtitle as the hint.
 */
package app.ui.form

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme

class FieldSubText(

    private val title: String,
    private val subtitle: String,

    private val subText: String?,

    ) : BaseField() {

    override val label: String get() = title
    override val hint: String get() = subtitle

    @Composable
    override fun Content() {
        super.Content()
        // Runs on each composition after the base content, so the base placeholder mirrors
        // subText, null included.
        placeholder = subText

        // Without sub text nothing is added; the check smart-casts the private val so it passes as
        // a String.
        if (subText != null) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(bottom = 10.dp),

                text = subText,
                color = AppTheme.instance.getColors().subTextColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start,
            )
        }
    }

}
