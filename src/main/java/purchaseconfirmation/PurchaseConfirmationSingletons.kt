/*
 * Holds the text button's label as a single stored composable lambda, so the screen passes the
 * same instance on every composition. The label is an underlined phrase rendered through HtmlText
 * on one line.
 */
package purchaseconfirmation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.ui.HtmlText
import app.theme.AppTheme

object PurchaseConfirmationSingletons {
    val lambda: @Composable RowScope.() -> Unit = { content() }

    @Composable
    fun RowScope.content() {
        val htmlText = "<u>Agora n\u00e3o</u>"
        val modifier = Modifier.padding(vertical = 10.dp)
        val textAlign = TextAlign.Center
        val textSize = 16.sp
        val lineHeight = 24.sp
        val color = AppTheme.colors.textPrimary
        val lineCount = 1
        // The label is limited to one line.
        HtmlText(modifier, htmlText, textAlign, textSize, lineHeight, lineCount, color = color)
    }
}
