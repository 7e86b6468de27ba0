/*
 * Only the end of the animation does anything. Any other target alpha, or hideOnEnd false, leaves
 * visibility unchanged, and INVISIBLE still keeps the view's layout space.
 */
package app.util2

import android.view.View
import android.view.animation.Animation

/** Ends a fade of [view]: a fade out to [toAlpha] 0 leaves the view invisible when [hideOnEnd] is set. */
class FadeAnimationListener(val toAlpha: Float, val view: View, val hideOnEnd: Boolean) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        if (toAlpha == 0f && hideOnEnd) {
            view.visibility = View.INVISIBLE
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}
