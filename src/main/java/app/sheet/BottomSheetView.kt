/*
 * Full-screen overlay base for bottom sheets driven by a BottomSheetBehavior. show attaches the
 * view to the activity's content root, and hide fades the optional block view and pushes the
 * hidden state into the behavior. currentState mirrors that state for isOpen and fadeBlock.
 * Subclasses must assign bottomSheetBehavior before hide runs, since it is lateinit.
 */
package app.sheet

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import app.listeners2.ActionClickListener2
import app.productbuy.listeners.DialogAnimationListener
import app.ui.dispatch.DispatchRunnable
import app.util2.AppUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior

open class BottomSheetView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    /**
     * Starts hidden; in this class only hide changes it.
     */
    var currentState = BottomSheetBehavior.STATE_HIDDEN
    var dialog: View? = null
    var block: View? = null
    var blockClickable: Boolean = true
    var confirm = false
    var activity: Activity? = null

    companion object {
        private const val DEFAULT_HEIGHT = 0
        /**
         * Unwraps ContextWrapper layers until an Activity turns up, and returns null if the chain
         * ends without one.
         */
        fun findActivity(context: Context): Activity? {
            when(context) {
                is Activity -> return context as Activity
                is ContextWrapper -> return findActivity(context.baseContext)
                else -> return null
            }
        }
    }

    /**
     * Every state except collapsed and hidden counts as open, dragging and settling included.
     */
    fun isOpen(): Boolean {
        return currentState != BottomSheetBehavior.STATE_COLLAPSED && currentState != BottomSheetBehavior.STATE_HIDDEN
    }

    fun isExpanded(): Boolean = currentState == BottomSheetBehavior.STATE_EXPANDED

    open fun show() {
        activity = findActivity(context)

        val rootView = activity?.findViewById<ViewGroup>(android.R.id.content)
        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // A view can have only one parent, so it is detached before being added to the content
        // root.
        if (parent != null) {
            (parent as ViewGroup).removeView(this)
        }

        rootView?.addView(this, params)

        val bottomPadding = AppUtils.getNavigationBarHeight(activity)
        dialog?.setPadding(DEFAULT_HEIGHT, DEFAULT_HEIGHT, DEFAULT_HEIGHT, bottomPadding)

        // The block gets a listener only when it has none and blockClickable is set, so an
        // existing listener is kept.
        if (block != null && block?.hasOnClickListeners() == false && blockClickable) block?.setOnClickListener(ActionClickListener2(this, 27))
        Handler(Looper.getMainLooper()).postDelayed(DispatchRunnable(this, 2), 300)
    }

    open fun hide() {
        fadeBlock(true)
        currentState = BottomSheetBehavior.STATE_HIDDEN
        bottomSheetBehavior.state = currentState
    }

    /** The sheets' click listeners close a sheet by this name. */
    open fun dismiss() = hide()

    fun fadeBlock(hide: Boolean) {
        block?.let {
            it.clearAnimation()
            // When hiding or already open, the block fades from 1 to 0; otherwise it fades from 0
            // to 1. Example: a closed sheet with hide false goes from 0 to 1 over 400 ms.
            val originAlpha = if (isOpen() || hide) 1F else 0F
            val targetAlpha = if (!(isOpen() || hide)) 1F else 0F
            val animation = AlphaAnimation(originAlpha, targetAlpha).apply {
                duration = 400L
                interpolator = LinearInterpolator()
                setAnimationListener(DialogAnimationListener(isOpen() || hide, this@BottomSheetView, 4))
            }
            block?.startAnimation(animation)
        }
    }

}
