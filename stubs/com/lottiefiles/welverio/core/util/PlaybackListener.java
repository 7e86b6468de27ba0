// Stand-in for the dotLottie player's event listener (see
// com/lottiefiles/welverio/core/compose/ui/WelveRioAnimation.kt): the events the player reports.
package com.lottiefiles.welverio.core.util;

public interface PlaybackListener {
    void onError(Exception exception);

    void onComplete();

    void onLoad();

    void onLoadError();

    void onPlay();
}
