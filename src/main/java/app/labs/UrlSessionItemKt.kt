/*
 * Draws one single-line text field for a URL entry, labelled with the entry's label. It keeps no
 * state of its own. The text shown comes from textValue, and both typing and the close icon report
 * through onTextValueChange, so the caller must store the new value for the field to change.
 */
@file:JvmName("UrlSessionItemKt")

package app.labs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import app.theme.ColorPalette
import br.com.dormerix.zonaazul.model.LabelValue

@Composable
fun UrlSessionItem(
    labelValue: LabelValue,
    textValue: String,
    onTextValueChange: (String) -> Unit
) {
    val theme = AppTheme.instance
    val textStyle = TextStyle(
        color = theme.colors.textColor,
        fontSize = 14.sp,
        textDecoration = TextDecoration.None
    )
    // Focus, cursor and label use the accent colour, while the unfocused indicator uses the
    // theme's indicator colour.
    TextField(
        modifier = Modifier
            .fillMaxWidth(),
        value = textValue, textStyle = textStyle,
        onValueChange = onTextValueChange,
        maxLines = 1,
        colors = TextFieldDefaults.textFieldColors(
            backgroundColor = theme.colors.surface,
            cursorColor = ColorPalette.accent,
            focusedIndicatorColor = ColorPalette.accent,
            unfocusedIndicatorColor = theme.colors.indicator,
            focusedLabelColor = ColorPalette.accent,
            unfocusedLabelColor = ColorPalette.accent,
        ),
        label = {
            labelTextContent(labelValue)
        },
        trailingIcon = {
            clearIconContent(onTextValueChange)
        }
    )
}

@Composable
private fun labelTextContent(labelValue: LabelValue) {
    // A null label shows "URL" here, while the list still keys such an entry by an empty label.
    Text(text = labelValue.label ?: "URL")
}

@Composable
private fun clearIconContent(onTextValueChange: (String) -> Unit) {
    Icon(
        imageVector = Icons.Default.Close,
        contentDescription = "clear text",
        modifier = Modifier
            .clickable {
                // Sends an empty string rather than removing the value, so the caller keeps an
                // empty entry for this key.
                onTextValueChange("")
            },
        tint = AppTheme.instance.colors.textColor
    )
}
