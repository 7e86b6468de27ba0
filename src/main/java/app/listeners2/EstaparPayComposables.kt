/*
 * Exposes a reusable composable lambda that draws the valet wrapper at full width with 15 dp of
 * horizontal padding, so callers can pass it as slot content.
 */
package app.listeners2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object EstaparPayComposables {

    val valetLambda: (@Composable (() -> Unit)) = {
        valetContent()
    }

    @Composable
    private fun valetContent() {
        EstaparPayValetWrapper(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 15.dp)
        )
    }

}
