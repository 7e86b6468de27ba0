// Stand-in for the dotLottie core's play mode (the uniffi binding com.dotlottie.dlplayer, renamed
// com.welverio.dlplayer in the tree; its Mode enum is not in the tree). Used by the player stand-in,
// com/lottiefiles/welverio/core/compose/ui/WelveRioAnimation.kt.
package com.welverio.dlplayer

enum class Mode {
    FORWARD,
    REVERSE,
    BOUNCE,
    REVERSE_BOUNCE,
}
