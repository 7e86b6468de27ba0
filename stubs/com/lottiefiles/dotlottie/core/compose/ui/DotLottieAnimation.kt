// Stand-in for the dotLottie player's Compose view (dotlottie-android,
// com.lottiefiles.dotlottie): a renderer, not rebuilt. It draws nothing; it checks that the
// animation source can be opened and reports the events the app listens for: onLoad or
// onLoadError, then with autoplay onPlay and, unless looping, onComplete.
package com.lottiefiles.dotlottie.core.compose.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.lottiefiles.dotlottie.core.util.PlaybackListener
import com.lottiefiles.dotlottie.core.util.DotLottieSource
import com.dotlottie.dlplayer.Mode

@Composable
fun DotLottieAnimation(
    modifier: Modifier = Modifier,
    source: DotLottieSource,
    autoplay: Boolean = false,
    loop: Boolean = false,
    useFrameInterpolation: Boolean = true,
    speed: Float = 1f,
    playMode: Mode = Mode.FORWARD,
    eventListeners: List<PlaybackListener> = emptyList(),
) {
    val context = LocalContext.current
    LaunchedEffect(source) {
        val loaded = when (source) {
            is DotLottieSource.Asset -> runCatching { context.assets.open(source.assetPath).close() }.isSuccess
        }
        if (!loaded) {
            eventListeners.forEach { it.onLoadError() }
            return@LaunchedEffect
        }
        eventListeners.forEach { it.onLoad() }
        if (autoplay) {
            eventListeners.forEach { it.onPlay() }
            // Fired right after onPlay with no playback between, unlike the real player, which
            // reports completion when playback ends; speed, playMode and useFrameInterpolation are
            // ignored.
            if (!loop) eventListeners.forEach { it.onComplete() }
        }
    }
    Box(modifier)
}
