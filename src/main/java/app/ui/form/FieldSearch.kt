/*
 * Renders a dropdown-style form field that never edits text itself: a tap only calls onClick. The
 * shown text and the selected value change only through the text and selectedValue setters. Those
 * setters write to Compose state, so assigning them redraws Content. While text is empty, the hint
 * fills the main line and the caption above stays blank. Once text is set, the hint moves up into
 * the caption. The underline and arrow switch to the error colour only while text is empty and
 * isShowError is set.
 */
package app.ui.form

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import app.theme.ColorPalette
import br.com.dormerix.zonaazul.model.form.FormOption
import br.com.jalravo.ftz.R

class FieldSearch(
    override val hint: String,
    text: String,
    private val defaultValue: Any? = null,
    val onClick: () -> Unit,
    override val options: List<Any?>,
) : BaseField() {
    private val modifier: Modifier = Modifier
    /**
     * Backing state for text and selectedValue; because these are mutableStateOf values, a write
     * through the setters recomposes any Content that reads them.
     */
    private val textState = mutableStateOf(text)
    private val valueState = mutableStateOf(defaultValue)

    /**
     * The label is fixed to "bank" for every instance and cannot be set from the constructor.
     */
    override val label: String = "bank"

    override var text: String
        get() = textState.value
        set(value) {
            textState.value = value
        }

    override var selectedValue: Any?
        get() = valueState.value
        set(value) {
            valueState.value = value
        }

    //region [proc]  PRIMARY-CONTENT|
    @Composable
    override fun Content() {
        // The base field's content is emitted before this field's own column.
        super.Content()
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = modifier.wrapContentHeight()
        ) {
            val theme = AppTheme
            // An empty text means nothing has been chosen yet, and that drives both where the hint
            // goes and which colours are used.
            val defaultLabel = text.isEmpty()
            val lineBarWeight = 1.dp
            // Underline colour is error when empty with isShowError, divider when empty without
            // it, and accent whenever text is set, even if isShowError is true.
            val lineBarColor = if (defaultLabel) {
                if (defaultLabel && isShowError) {
                    theme.colors.error
                } else {
                    ColorPalette.divider
                }
            } else ColorPalette.accent
            // The arrow is accent in every case except empty text with isShowError, where it takes
            // the error colour.
            val arrowTint = if (defaultLabel && isShowError) {
                theme.colors.error
            } else ColorPalette.accent

            // The click target covers the caption, the value row and the underline, but not the
            // 10dp spacer below.
            Column(
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .wrapContentHeight()
                    .clickable { onClick() })
            {
                // heightIn keeps at least 20dp reserved even while the caption is blank, so the
                // field does not shift when a value is first set.
                Text(
                    text = if (defaultLabel.not()) hint else "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 20.dp),
                    color = theme.colors.textSecondary,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                    fontSize = 12.sp
                )

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 5.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // weight(1f) gives the text all width left after the spacer and arrow, which
                    // keeps the arrow pinned to the right edge.
                    Text(
                        text = if (text.isEmpty()) hint else text,
                        modifier = Modifier.weight(1f),
                        color = if (text.isEmpty()) theme.colors.textSecondary else theme.colors.textPrimary,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Start,
                        fontSize = 18.sp
                    )
                    Spacer(modifier = Modifier.width(20.dp))
                    Image(
                        painter = painterResource(R.drawable.ic_arrow_drop_down),
                        contentScale = ContentScale.None,
                        colorFilter = ColorFilter.tint(color = arrowTint, blendMode = BlendMode.SrcIn),
                        contentDescription = "arrow",
                        modifier = Modifier
                            .wrapContentWidth()
                            .height(14.dp)
                    )
                }
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(lineBarWeight)
                        .background(lineBarColor)
                )
            }
            // The 10dp gap separates this field from the next one and lies outside the clickable
            // area.
            Spacer(modifier = Modifier.height(10.dp))
        }
    }
    //endregion
}
