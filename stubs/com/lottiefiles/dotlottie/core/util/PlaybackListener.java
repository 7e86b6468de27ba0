// Stand-in for the dotLottie player's event listener (see
// com/lottiefiles/dotlottie/core/compose/ui/DotLottieAnimation.kt): the events the player reports.
package com.lottiefiles.dotlottie.core.util;

public interface PlaybackListener {
    void onError(Exception exception);

    void onComplete();

    void onLoad();

    void onLoadError();

    void onPlay();
}
