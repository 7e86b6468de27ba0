/*
 * Stores one composable lambda with a RowScope receiver that draws a bold white back-to-home
 * label, kept as an object val so callers share one instance.
 */
package club.ui.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

data object ClubeThankYouSingletons {
    internal val backToHomeLambda: @Composable RowScope.() -> Unit = { backToHome() }

    @Composable
    private fun RowScope.backToHome() {
        // Slightly different from the subscribe labels: 11 dp vertical padding, 20 sp text and a
        // small negative letter spacing.
        Text(
            modifier = Modifier.padding(vertical = 11.dp),
            text = "Voltar para o início",
            color = Color.White,
            fontWeight = FontWeight.Bold,
            fontSize = 20.sp,
            letterSpacing = (-0.1).sp,
        )
    }
}
