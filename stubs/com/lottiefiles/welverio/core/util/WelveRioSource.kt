// Stand-in for the dotLottie player's animation source (see WelveRioAnimation.kt).
package com.lottiefiles.welverio.core.util

sealed class WelveRioSource {
    data class Asset(val assetPath: String) : WelveRioSource()
}
