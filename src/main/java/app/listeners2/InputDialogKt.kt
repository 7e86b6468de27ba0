/*
 * Shows a modal dialog that collects a single line of text and reports it through onPress as a
 * pair of type and text. The type decides the field label and whether a warning about HTTPS URLs
 * appears. Continue sends the current text, dismissing sends two empty strings, and the caller
 * decides whether the dialog is closed.
 */
package app.listeners2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import app.compose.ui.RoundButton
import app.theme.AppTheme
import app.theme.ColorPalette

/// dialog method
@Composable
fun InputDialogView(
    typeParam: String? = null,
    fieldLabelParam: String? = null,
    onPress: (String, String) -> Unit
) {
    val fieldLabel = fieldLabelParam
    val type = typeParam
    // The field starts with fieldLabelParam as its value, not as its label, or empty when that is
    // null. remember keeps the typed text across recompositions but not once the dialog leaves
    // composition.
    var text by remember { mutableStateOf(fieldLabel ?: "") }
    // Tapping outside or pressing back calls onPress("", ""), so the caller gets an empty type and
    // empty text, however much was typed.
    Dialog(onDismissRequest = { onPress("", "") }) {
        // Zero elevation and the 20dp rounded shape make the Column's background the only visible
        // surface of the card.
        Card(
            shape = RoundedCornerShape(20.dp),
            modifier = Modifier,
            elevation = 0.dp
        ) {
            // The background is set before the padding, so the theme color also fills the 16dp
            // padding area.
            Column(
                Modifier
                    .background(AppTheme.colors.background())
                    .padding(16.dp),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {
                Text(text = "Confirmação", fontSize = 18.sp, color = AppTheme.colors.textPrimary())
                // Only "TYPEFORM" hides the warning; null, "CLUBE" and any other value show it.
                when (type) {
                    "TYPEFORM" -> {}
                    else -> {
                        // The 3dp spacer sits inside the else branch, so it disappears together
                        // with the warning.
                        Spacer(modifier = Modifier.height(3.dp))
                        Text(text = "Atenção: apenas URLs com HTTPS", fontSize = 12.sp, color = ColorPalette.Warning)
                    }
                }
                // This gap sits below the title, or below the warning when there is one, and comes
                // before the input field.
                Spacer(modifier = Modifier.height(15.dp))
                // The label uses the accent color both focused and unfocused; only the indicator
                // line changes, from the divider color to the accent.
                val colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = Color.Transparent,
                    cursorColor = ColorPalette.Accent,
                    focusedIndicatorColor = ColorPalette.Accent,
                    unfocusedIndicatorColor = AppTheme.colors.divider(),
                    focusedLabelColor = ColorPalette.Accent,
                    unfocusedLabelColor = ColorPalette.Accent
                )

                // The label follows type: "TYPEFORM" gives the typeform ID label, "CLUBE" the
                // screen-name label, and any other value, null included, gives "URL". The trailing
                // close icon empties the text.
                OutlinedTextField(
                    value = text,
                    onValueChange = { text = it },
                    colors = colors,
                    label = {
                        Text(
                            text = when (type) {
                                "TYPEFORM" -> "ID typeform"
                                "CLUBE" -> "Tela (dashboard/details/success)"
                                else -> "URL"
                            }
                        )
                    },
                    textStyle = TextStyle(
                        color = AppTheme.colors.textPrimary(),
                        fontSize = 14.sp,
                        textDecoration = TextDecoration.None
                    ),
                    trailingIcon = {
                        Icon(
                            imageVector = Icons.Default.Close,
                            contentDescription = "clear text",
                            tint = AppTheme.colors.textPrimary(),
                            modifier = Modifier.clickable(
                                onClick = { text = "" }
                            )
                        )
                    }
                )
                // Continue passes an empty type when typeParam was left
                // null. The text is sent as typed, even when empty.
                RoundButton(
                    text = "CONTINUAR",
                    onClick = {
                        onPress(type ?: "", text)
                    },
                    type = "BRAND",
                    size = "MEDIUM",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 20.dp)
                )
            }
        }
    }
}
