/*
 * Lays out a fixed sample of buttons on a gray surface: invokeSurfaceContent wraps
 * invokeButtonsContent in a Surface, and invokeButtonsContent stacks one FormButton and several
 * RoundButton variants in a column, with 30 dp gaps between most of them. Every click handler is
 * an empty lambda, so pressing a button does nothing.
 */
package app.compose.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import br.com.jalravo.ftz.R

/**
 * Both functions are composable, so they can only be called from another composable.
 */
object ButtonsComposeSingletons {

    @Composable
    fun invokeSurfaceContent() {
        Surface(
            color = Color.Gray,
            content = { invokeButtonsContent() }
        )
    }

    @Composable
    fun invokeButtonsContent() {
        // Top arrangement and Start alignment pack the buttons from the top-left corner. The two
        // fillMaxWidth buttons take the full available width; the others keep their own size.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            FormButton(label = "INICIAR", colorRes = R.color.lightBlue) {}

            Spacer(Modifier.height(30.dp))
            RoundButton(Modifier.fillMaxWidth(), false, text = "INICIAR", type = "BRAND_SECONDARY", size = "MEDIUM") {}

            Spacer(Modifier.height(30.dp))
            // Uses the same label as the row above, but with the LARGE size and a Share icon.
            RoundButton(Modifier.fillMaxWidth(), text = "INICIAR", vector = Icons.Default.Share, size = "LARGE", type = "BRAND_SECONDARY") {}

            Spacer(Modifier.height(30.dp))
            RoundButton(Modifier, text = "DESCONTO", type = "SECONDARY", size = "MEDIUM") {}

            Spacer(Modifier.height(30.dp))
            RoundButton(Modifier, text = "VER ROTA", type = "LIGHT_SECONDARY", size = "MEDIUM") {}

            Spacer(Modifier.height(30.dp))
            RoundButton(Modifier, text = "VER ROTA", type = "BRAND", size = "MEDIUM") {}

            Spacer(Modifier.height(30.dp))
            RoundButton(Modifier, text = "VER ROTA", type = "BRAND_STROKE", size = "MEDIUM") {}

            // Exemplo pequeno
            RoundButton(Modifier, text = "VER ROTA", type = "BRAND_STROKE", size = "SMALL", elevation = 0.dp) {}
        }
    }
}
