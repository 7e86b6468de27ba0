/*
 * Shows the drawables passed to onStart, onSuccess and onError in the ImageView. An Animatable
 * drawable runs only between onStart(owner) and onStop(owner). Those callbacks set the started
 * flag, and updateAnimation applies that flag again after each drawable swap.
 */
package app.image

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.f_2

import app.transition.TransitionTarget

internal class AnimatableImageTarget(val imageView: ImageView) :
    TransitionTarget,
    f_2,
    ResultTarget {

    private var started = false

    fun updateAnimation() {
        val drawable = imageView.drawable
        if (drawable is Animatable) {
            if (started) {
                drawable.start()
            } else {
                drawable.stop()
            }
        }
    }

    override val drawable
        get() = imageView.drawable

    override fun onError(drawable: Drawable?) = setDrawable(drawable)
    override fun onStart(owner: LifecycleOwner) {
        started = true
        updateAnimation()
    }

    override fun onStop(owner: LifecycleOwner) {
        started = false
        updateAnimation()
    }

    override fun onSuccess(drawable: Drawable?) = setDrawable(drawable)

    override fun onStart(drawable: Drawable?) = setDrawable(drawable)

    fun setDrawable(drawable: Drawable?) {
        val current = imageView.drawable
        // The outgoing drawable is stopped first, so a replaced animation does not keep running
        // after it leaves the view.
        if (current is Animatable) current.stop()
        imageView.setImageDrawable(drawable)
        updateAnimation()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Two targets wrapping the same ImageView compare equal, and hashCode matches, so they
        // count as one target.
        if (other is AnimatableImageTarget && imageView == other.imageView) return true
        return false
    }

    override fun hashCode() = imageView.hashCode()
}
