// Stand-in for the dotLottie player's animation source (see DotLottieAnimation.kt).
package com.lottiefiles.dotlottie.core.util

/**
 * Only Asset exists here, while the real sealed class offers other kinds of source too.
 */
sealed class DotLottieSource {
    data class Asset(val assetPath: String) : DotLottieSource()
}
