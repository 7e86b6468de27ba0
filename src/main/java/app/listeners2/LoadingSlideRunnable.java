package app.listeners2;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;

import br.com.dormerix.zonaazul.view.LoadingView;

/**
 * The loading view of the debit screens (BaseVehicleTaxesActivity's binding.loadingView), posted to
 * the UI thread. In this version the screens have one LoadingView, which serves both the plain
 * loading (actions 0 and 2) and the payment loading (actions 1 and 3).
 */
public final class LoadingSlideRunnable implements Runnable {

    public final BaseVehicleTaxesActivity fragment;
    public final int action;

    public LoadingSlideRunnable(BaseVehicleTaxesActivity fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void run() {

        // Action codes, as the screens post them: 0 hides the loading view (hideLoading), 1 fades
        // it out after an error, 2 shows it (onBeforeSocialConnect), any other value makes it
        // visible for the payment step.
        final LoadingView loading = fragment.binding.loadingView;
        switch (action) {
            case 0:
                loading.hide();
                break;
            case 1:
                // An already gone view is not animated again; clearing first drops a fade that is
                // still running.
                if (loading.getVisibility() != View.GONE) {
                    loading.clearAnimation();
                    Animation animation = new AlphaAnimation(1.0f, 0.0f);
                    // The fade waits 1000 ms and then runs for 300 ms, so the view disappears
                    // about 1.3 s after this call.
                    animation.setStartOffset(1000);
                    animation.setDuration(300);
                    animation.setInterpolator(new LinearInterpolator());
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation a) {
                        }

                        @Override
                        public void onAnimationEnd(Animation a) {
                            loading.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation a) {
                        }
                    });
                    loading.startAnimation(animation);
                }
                break;
            case 2:
                loading.show();
                break;
            default:
                // Visibility is set only when it differs, so repeated calls do nothing.
                if (loading.getVisibility() != View.VISIBLE) {
                    loading.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
