/*
 * Exposes one insurer loading screen as a stored composable lambda that takes the caller's
 * PaddingValues, applies them to a full-size box and shows the loading animation on the theme
 * background, anchored at the top start.
 */
package app.labs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.event.chat.LoadingLottie
import app.theme.AppTheme

data object LabsAnimationSingletons {
    /**
     * Held in a val of the object, so all callers share one lambda instance instead of building a
     * new one.
     */
    internal val insurerLoadingLambda: @Composable (PaddingValues) -> Unit = { insurerLoadingScreen(it) }

    @Composable
    private fun insurerLoadingScreen(padding: PaddingValues) {
        Box(
            modifier = Modifier.fillMaxSize().padding(padding),
            contentAlignment = Alignment.TopStart,
        ) {
            LoadingLottie(
                modifier = Modifier.background(AppTheme.colors.background),
                type = "INSURER",
                message = "Estamos calculando as melhores cotações para você!",
            )
        }
    }
}
