/*
 * Stores composable lambdas for the club dashboard as object vals, so each caller reuses one
 * instance: two text labels with RowScope receivers, one underlined and link-like, one bold in a
 * fixed blue, plus a preview that renders ClubeDashboardView.
 */
package club.ui.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.VehicleCheckState
import app.ui.ViewState

data object ClubeDashboardSingletons {
    /**
     * The RowScope receiver lets these be passed as row-scoped content slots; the text functions
     * themselves never use the scope.
     */
    internal val seeAllDiscountsLambda: @Composable RowScope.() -> Unit = { seeAllDiscounts() }
    internal val subscribeButtonLambda: @Composable RowScope.() -> Unit = { subscribeButton() }
    internal val dashboardPreviewLambda: @Composable () -> Unit = { dashboardPreview() }

    @Composable
    private fun RowScope.seeAllDiscounts() {
        Text(
            text = "Veja todos os descontos",
            color = Color.White,
            fontSize = 16.sp,
            textDecoration = TextDecoration.Underline,
        )
    }

    @Composable
    private fun RowScope.subscribeButton() {
        Text(
            modifier = Modifier.padding(vertical = 8.dp),
            text = "Quero assinar",
            color = Color(0xFF1A47D8),
            fontWeight = FontWeight.Bold,
            fontSize = 18.sp,
        )
    }

    @Composable
    private fun dashboardPreview() {
        // Both callbacks are empty, so the preview draws the dashboard for this fixed view state
        // but ignores clicks.
        ClubeDashboardView(
            viewState = ViewState(false, VehicleCheckState),
            onRedirectToContentClick = {},
            onRegisterInterestClick = {},
        )
    }
}
