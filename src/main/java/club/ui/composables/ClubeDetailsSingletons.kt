/*
 * Stores one composable lambda with a RowScope receiver that draws a bold white subscribe label
 * with vertical padding, held as an object val so every use shares one instance.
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

data object ClubeDetailsSingletons {
    internal val subscribeButtonLambda: @Composable RowScope.() -> Unit = { subscribeButton() }

    @Composable
    private fun RowScope.subscribeButton() {
        // Same text and sizing as the dashboard's subscribe label, but white instead of blue.
        Text(
            modifier = Modifier.padding(vertical = 8.dp),
            text = "Quero assinar",
            color = Color.White,
            fontWeight = FontWeight.Bold,
            fontSize = 18.sp,
        )
    }
}
