/*
 * Reacts to the end of a view animation with one of several follow-up actions, chosen by the
 * integer kind passed at construction and applied to the untyped target object. onAnimationEnd
 * casts the target to the type its kind expects, then hides a view, starts a rotation, or
 * schedules the PIN hand-off that TaskRunnable kind 8 completes. The start and repeat callbacks do
 * nothing.
 */
package app.listeners2;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;

import app.ui.components.PinAnimator;
import br.com.dormerix.zonaazul.activity.WebViewActivity;
import br.com.dormerix.zonaazul.view.RotatingImageView;

public final class AnimationEndHandler implements Animation.AnimationListener {
  /**
   * Selects the end action: 0 to 3 have their own cases, and any other value falls to the default
   * branch that hides the target.
   */
  public final int kind;
  public final Object target;

  public AnimationEndHandler(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onAnimationEnd(Animation animation) {
    int kind = this.kind;
    Object target = this.target;
    // Each case casts target to a different type, so the target given to the constructor must
    // match its kind; a mismatch throws ClassCastException when the animation ends.
    switch (kind) {
      case 0:
        ((WebViewActivity) target).binding.overlay.setVisibility(View.GONE);
        return;
      case 1: {
        PinAnimator animator = (PinAnimator) target;
        if (animator.view.callbacks != null) {
          // When the end runs, a kind-8 TaskRunnable is posted to hand the PIN to the view's callbacks after
          // 500 ms. A Handler created here binds to the calling thread's looper, which is normally
          // the main one.
          new Handler().postDelayed(new TaskRunnable(this, 8), 500L);
        }
        return;
      }
      case 2:
        ((View) target).setVisibility(View.INVISIBLE);
        return;
      case 3: {
        RotatingImageView view = (RotatingImageView) target;
        int position = RotatingImageView.INITIAL_STATE;
        view.startRotation();
        return;
      }
      default:
        // A LoadingSlideView, hidden once its slide-out ends.
        ((View) target).setVisibility(View.GONE);
    }
  }

  private final void noOp1(Animation animation) {
  }

  @Override
  public final void onAnimationStart(Animation animation) {
    int kind = this.kind;
  }

  @Override
  public final void onAnimationRepeat(Animation animation) {
    int kind = this.kind;
  }

  private final void noOp2(Animation animation) {
  }

  private final void noOp3(Animation animation) {
  }

  private final void noOp4(Animation animation) {
  }

  private final void noOp5(Animation animation) {
  }

  private final void noOp6(Animation animation) {
  }

  private final void noOp7(Animation animation) {
  }

  private final void noOp8(Animation animation) {
  }

  private final void noOp9(Animation animation) {
  }

  private final void noOp10(Animation animation) {
  }
}
