/*
 * Full-screen overlay that places a dialog view over an activity's content area and animates it
 * away downward, with a block view that fades out behind it. show() attaches the view to
 * android.R.id.content and hands the dialog's first pre-draw pass to a HandlerTask. hide() slides
 * the dialog down by its own height and fades the block to transparent. A SheetHideRunnable then
 * removes the view and resets the open and animating flags when the slide ends. These flags are
 * shared with that runnable and keep a second hide from starting while one is running.
 */
package app.sheet;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import app.process.HandlerTask;
import app.util2.AppUtils;

public class BottomSheetView2 extends FrameLayout {

  public static final int DEFAULT_CODE = 0;
  public Activity activity;
  public View block;
  public View dialog;
  public boolean open;
  public boolean animating;

  public BottomSheetView2(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public BottomSheetView2(Context context, AttributeSet attrs) {
    this(context, attrs, 4, 0);
  }

  public BottomSheetView2(Context context) {
    this(context, null, 6, 0);
  }

  // the third argument is a mask of the arguments left to their defaults
  public BottomSheetView2(Context context, AttributeSet attrs, int defaultMask, int marker) {
    // Example: the two-argument constructor passes 4, so bit 2 is clear and attrs is kept; the
    // one-argument constructor passes 6, so bit 2 is set and attrs becomes null. defStyleAttr is
    // always 0 on this path.
    this(context, (defaultMask & 2) != 0 ? null : attrs, 0);
  }

  public Activity getActivity() {
    return activity;
  }

  public void setActivity(Activity value) {
    activity = value;
  }

  public View getBlock() {
    return block;
  }

  public void setBlock(View value) {
    block = value;
  }

  public View getDialog() {
    return dialog;
  }

  public void setDialog(View value) {
    dialog = value;
  }

  public boolean isOpen() {
    return open;
  }

  public void setOpen(boolean value) {
    open = value;
  }

  public void hide() {
    // Does nothing unless the sheet is open and not already animating, so repeated taps start only
    // one close.
    if (open) {
      if (!animating) {
        animating = true;
        int translation;
        View dialog2 = dialog;
        if (dialog2 == null) {
          translation = 1000;
        } else {
          // Translating by the dialog's own height moves it down by exactly its height.
          translation = dialog2.getHeight();
        }
        int hideAction
                = DEFAULT_CODE;
        ViewPropertyAnimator animate;
        ViewPropertyAnimator translationY;
        ViewPropertyAnimator duration;
        ViewPropertyAnimator withEndAction;
        ViewPropertyAnimator animate2;
        ViewPropertyAnimator alpha2;
        ViewPropertyAnimator duration2;
        View view = dialog;
        // Only this 300 ms slide carries the end action, so open and animating are cleared only if
        // the dialog exists and this animation finishes; the 200 ms fade of the block has no end
        // action.
        if (view != null && (animate = view.animate()) != null && (translationY = animate.translationY(translation)) != null && (duration = translationY.setDuration(300)) != null && (withEndAction = duration.setInterpolator(new DecelerateInterpolator(1.5f))) != null && (withEndAction = withEndAction.withEndAction(new SheetHideRunnable(this, hideAction))) != null) {
          withEndAction.start();
        }
        View view2 = block;
        if (view2 != null && (animate2 = view2.animate()) != null && (alpha2 = animate2.alpha(0)) != null && (duration2 = alpha2.setDuration(200)) != null) {
          duration2.start();
        }
      }
    }
  }

  public void show() {
    // The activity is resolved lazily from the context; if none is found, show does nothing and
    // the sheet stays closed.
    if (this.activity == null) {
      this.activity = AppUtils.getActivity(getContext());
    }
    if (this.activity != null) {
      if (!this.open) {
        this.open = true;
        this.animating = true;
        // INVISIBLE keeps the view in layout while it is not drawn, so the dialog is measured
        // before the pre-draw task below runs.
        setVisibility(View.INVISIBLE);
        //trying to look for its parent
        ViewGroup viewGroup = this.activity != null ? (ViewGroup) this.activity.findViewById(android.R.id.content) : null;
        //creating layout params match_parent
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Top padding of the status-bar height keeps the content below the status bar while the
        // overlay matches its whole parent.
        setPadding(0, AppUtils.getStatusBarHeight(), 0, 0);
        // A view can have only one parent, so it is detached first; otherwise addView would throw
        // IllegalStateException.
        if (getParent() != null) {
          ViewParent parent = getParent();
          parent.getClass();
          ((ViewGroup) parent).removeView(this);
        }
        if (viewGroup != null) {
          viewGroup.addView(this, layoutParams);
        }
        final View view = this.dialog;
        if (view != null) {
          final HandlerTask handlerTask;
          handlerTask = new HandlerTask(28, view, this);
          // OneShotPreDrawListener runs the task once, just before the dialog's next draw, and
          // then removes itself.
          androidx.core.view.OneShotPreDrawListener.add(view, handlerTask);
        }
      }
    }
  }
}//class end
