// Stand-in for the dotLottie core's play mode (the uniffi binding com.dotlottie.dlplayer is
// in the tree; its Mode enum is not). Used by the player stand-in,
// com/lottiefiles/dotlottie/core/compose/ui/DotLottieAnimation.kt.
package com.dotlottie.dlplayer

enum class Mode {
    FORWARD,
    REVERSE,
    BOUNCE,
    REVERSE_BOUNCE,
}
