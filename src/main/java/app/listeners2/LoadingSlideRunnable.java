package app.listeners2;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;

import br.com.dormerix.zonaazul.view.compose.LoadingSlideView;

public final class LoadingSlideRunnable implements Runnable {

    public final BaseVehicleTaxesActivity fragment;
    public final int action;

    public LoadingSlideRunnable(BaseVehicleTaxesActivity fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void run() {

        // Action codes: 0 starts the progress indicator, 1 fades out the loading view, 2 stops the
        // indicator, any other value shows the loading view.
        switch (action) {
            case 0:
                fragment.getBinding().progressIndicator.start();
                break;
            case 1:
                LoadingSlideView loadingSlide = fragment.getBinding().loadingView;
                // An already gone view is not animated again; clearing first drops a fade that is
                // still running.
                if (loadingSlide.getVisibility() != View.GONE) {
                    loadingSlide.clearAnimation();
                    Animation animation = new AlphaAnimation(1.0f, 0.0f);
                    // The fade waits 1000 ms and then runs for 300 ms, so the view disappears
                    // about 1.3 s after this call.
                    animation.setStartOffset(1000);
                    animation.setDuration(300);
                    animation.setInterpolator(new LinearInterpolator());
                    animation.setAnimationListener(new AnimationEndHandler(loadingSlide, 4));
                    loadingSlide.startAnimation(animation);
                }
                break;
            case 2:
                fragment.getBinding().progressIndicator.stop();
                break;
            default:
                LoadingSlideView loading = fragment.getBinding().loadingView;
                // Visibility is set only when it differs, so repeated calls do nothing.
                if (loading.getVisibility() != View.VISIBLE) {
                    loading.setVisibility(View.VISIBLE);
                }

                break;
        }
    }
}
