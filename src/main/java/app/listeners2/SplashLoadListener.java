/*
 * Playback listener for the splash animation. On completion it clears splashScreenIsPlaying and
 * calls checkReady so launch can continue. Load, load-error and play events are only logged, and
 * onError does nothing.
 */
package app.listeners2;

import android.util.Log;

import com.lottiefiles.dotlottie.core.util.PlaybackListener;

import br.com.dormerix.zonaazul.activity.SplashActivity;

public final class SplashLoadListener implements PlaybackListener {
    public final SplashActivity activity;

    public SplashLoadListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    /**
     * An animation error neither clears splashScreenIsPlaying nor calls checkReady.
     */
    @Override
    public final void onError(Exception exc) {
    }

    @Override
    public final void onComplete() {
        SplashActivity splashActivity = this.activity;
        // The flag is cleared before checkReady runs, so that check sees the animation as
        // finished.
        splashActivity.splashScreenIsPlaying.setValue(Boolean.FALSE);
        Log.i("LAUNCH>>>", "onComplete: " + splashActivity.splashScreenIsPlaying.getValue());
        splashActivity.checkReady();
    }

    @Override
    public final void onLoad() {
        Log.i("LAUNCH>>>", "onLoad! ");
    }

    @Override
    public final void onLoadError() {
        Log.i("LAUNCH>>>", "onLoadError! ");
    }

    @Override
    public final void onPlay() {
        Log.i("LAUNCH>>>", "onPlay! ");
    }
}
