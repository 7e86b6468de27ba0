/*
 * Click listener that acts on the SlideConfirmView it was built with, not on the clicked view.
 * Kind 0 drives the slider through a fresh SlideAnimation, and any other kind calls animateButton
 * with false.
 */
package app.ui.components;

import android.view.View;

import br.com.dormerix.zonaazul.view.SlideConfirmView;

import app.binding.SlideConfirmBinding;

/**
 * Click handlers of the slide-confirm view: case 0 starts the slide
 * animation, the other resets the view.
 */
public final class SlideConfirmClickListener implements View.OnClickListener {

    public final int kind;
    public final SlideConfirmView view;

    public SlideConfirmClickListener(SlideConfirmView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onClick(View clickedView) {
        switch (kind) {
            case 0: {
                int position = SlideConfirmView.DEFAULT_STYLE;
                SlideAnimation animation = new SlideAnimation(view);
                SlideConfirmBinding binding = view.binding;
                // Clearing first means a click during a running slide restarts it instead of
                // leaving the old one in place.
                binding.slider.clearAnimation();
                binding.slider.startAnimation(animation);
                return;
            }
            default: {
                int position = SlideConfirmView.DEFAULT_STYLE;
                view.animateButton(false);
            }
        }
    }
}
