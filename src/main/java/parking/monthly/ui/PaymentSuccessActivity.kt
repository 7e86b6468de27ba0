package parking.monthly.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.ui.RoundButton
import app.theme.AppTheme

/** The monthly plan's payment success body (ParkingMonthlyPaymentSuccessActivity and its lambda). */
object PaymentSuccessActivity {

    /** Shows the paid amount and the billing day; the button calls [onFinish]. */
    @JvmStatic
    @Composable
    fun ParkingMonthlyPaymentSuccess(
        modifier: Modifier = Modifier,
        amount: String?,
        billingDay: String?,
        onFinish: () -> Unit,
    ) {
        // Lays out the payment success screen as a full-height column. A weighted inner column
        // centers the confirmation title, the amount and the billing-day text in the free space,
        // and the finish button sits below it. @JvmStatic on the object's function lets Java call
        // it as a static method.
        Column(
            modifier = modifier.fillMaxSize().padding(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // weight(1f) makes this column take all the height left after the button and the
            // bottom spacer, which pushes the button to the bottom of the screen.
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                Text(
                    text = "Pagamento confirmado!",
                    color = AppTheme.colors.titleText(),
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(16.dp))
                // The amount is shown exactly as given, and a null amount leaves out the line.
                amount?.let {
                    Text(text = it, color = AppTheme.colors.bodyText(), fontSize = 20.sp, textAlign = TextAlign.Center)
                }
                billingDay?.let {
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(text = "Cobrança todo dia $it", color = AppTheme.colors.bodyText(), fontSize = 16.sp, textAlign = TextAlign.Center)
                }
            }
            RoundButton(
                modifier = Modifier.fillMaxWidth(),
                text = "Ver meu plano",
                type = "BRAND_SECONDARY",
                size = "LARGE",
                elevation = 0.dp,
                onClick = onFinish
            )
            // The navigation-bar bottom inset keeps the button above the system bar, on top of the
            // outer 20dp padding; it is zero where no bar takes space.
            Spacer(modifier = Modifier.height(WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()))
        }
    }
}
