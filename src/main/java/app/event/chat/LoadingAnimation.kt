/*
 * Shows a loading screen for a type and a message. A column fills the screen with 24 dp padding
 * and centers its content. It holds a 200 dp animation that starts and loops on its own, above a
 * centered 16 sp message in the theme's text color. Only type picks the asset and only message
 * sets the text.
 */
package app.event.chat

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import com.lottiefiles.dotlottie.core.compose.ui.DotLottieAnimation
import com.lottiefiles.dotlottie.core.util.DotLottieSource

/**
 * Full-screen loading state: the looping animation of [type] (asset `loading/<type>.lottie`, e.g.
 * "INSURER") above [message].
 */
@Composable
fun LoadingLottie(modifier: Modifier = Modifier, type: String, message: String) {
    // The caller's modifier comes first, so fillMaxSize and the 24 dp padding are added after
    // whatever the caller set.
    Column(
        modifier = modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Kotlin's lowercase() ignores the device locale, so "INSURER" always resolves to
        // loading/insurer.lottie, and "insurer" loads the same file.
        DotLottieAnimation(
            modifier = Modifier.size(200.dp),
            source = DotLottieSource.Asset("loading/${type.lowercase()}.lottie"),
            autoplay = true,
            loop = true,
        )
        // The 16 dp top padding is the only gap between the 200 dp animation and the text.
        Text(
            text = message,
            modifier = Modifier.padding(top = 16.dp),
            color = AppTheme.colors.textColor,
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
        )
    }
}
