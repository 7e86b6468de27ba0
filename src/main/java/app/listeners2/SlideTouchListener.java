package app.listeners2;

import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import app.binding.SlideConfirmBinding;
import br.com.dormerix.zonaazul.view.SlideConfirmView;

public final class SlideTouchListener implements View.OnTouchListener {

    public final int mode;
    public boolean moved;
    public final KeyEvent.Callback target;

    public SlideTouchListener(KeyEvent.Callback target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent e) {

        switch (mode) {

            // Mode 0 reports a tap, meaning a down and up with no move in between, by opening the
            // schedule sheet. It returns false so the view still receives the touch.
            case 0:

                switch (e.getAction()) {

                    case MotionEvent.ACTION_DOWN:

                        moved = false;

                        break;

                    case MotionEvent.ACTION_UP:

                        if (!moved) {

                            // The target must be an AbstractActivationActivity in mode 0. The
                            // sheet may be absent, so it is checked for null.
                            if (((AbstractActivationActivity) target).scheduleSheet != null) {
                                ((AbstractActivationActivity) target).scheduleSheet.animateIn(true);
                            }
                        }

                        break;

                    case MotionEvent.ACTION_MOVE:

                        moved = true;

                        break;
                }

                // The touch is not consumed here
                return false;

            default:

                final SlideConfirmView slideConfirmView = (SlideConfirmView) target;
                final SlideConfirmBinding binding = slideConfirmView.binding;

                final RelativeLayout.LayoutParams sliderLayoutParams = (RelativeLayout.LayoutParams) binding.slider.getLayoutParams();
                final int sliderLeft = sliderLayoutParams.leftMargin;

                if (e.getAction() == MotionEvent.ACTION_UP) {

                    // Confirms when the slider has travelled at least slideThreshold of the free
                    // track. For example, a track of 300 and a slider of 60 with 0.8 gives a
                    // threshold of 192.
                    final double maximumDistance = binding.track.getWidth() - binding.slider.getWidth();

                    if (sliderLeft >= (int) (maximumDistance * slideConfirmView.slideThreshold)) {

                        if (slideConfirmView.confirmListener != null) {
                            slideConfirmView.confirmListener.onLongPress();
                        }

                    } else {

                        slideConfirmView.startSlideAnimation();
                    }

                    moved = false;

                } else if (e.getAction() == MotionEvent.ACTION_DOWN) {

                    // Check if touch is inside slider rectangle touched
                    final Rect sliderRect = new Rect(sliderLeft, 0, sliderLeft + binding.slider.getWidth(), binding.slider.getHeight());
                    // A down touch outside the slider is not consumed, so the later move and up
                    // events are not delivered here and the slider stays put.
                    if (sliderRect.contains((int) e.getX(), (int) e.getY())) {

                        moved = true;
                        SlideConfirmView.updateSlidePosition(slideConfirmView, e.getX());

                    } else {

                        return false;
                    }

                } else if (moved) {

                    SlideConfirmView.updateSlidePosition(slideConfirmView, e.getX());
                }

                break;
        }


        return true;
    }
}
