/*
 * Holds one prebuilt composable lambda that renders a centered prompt asking the user to pick a
 * payment method, for use as a lazy list item.
 */
package app.debits.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme

object DebitsUISingletons {
    /**
     * Created once with the object, so every list that uses it receives the same lambda instance.
     */
    val paymentMethodLambda: @Composable LazyItemScope.() -> Unit = { paymentMethod() }

    @Composable
    private fun LazyItemScope.paymentMethod() {
        // The text color is read from AppTheme.instance on each composition, so it follows
        // whatever theme that instance currently holds.
        Text(
            "Escolha um meio de pagamento",
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 30.dp),
            color = AppTheme.instance.colors.textColor(),
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
            lineHeight = 22.sp
        )
    }
}
