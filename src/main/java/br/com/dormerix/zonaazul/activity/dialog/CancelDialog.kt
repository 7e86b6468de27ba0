/*
 * Runs a dialog-style cancel screen whose content panel slides in from the bottom. onCreate binds
 * the layout, pads it above the navigation bar and fills the title, message, style and icon from
 * intent extras. It hands the confirm, close and root-touch events to outside listeners, each
 * built with this activity and a number. onStart then calls slideIn(true), and the animating flag
 * stops later calls from restarting the slide.
 */
package br.com.dormerix.zonaazul.activity.dialog

import android.os.Bundle
import android.text.Html
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import androidx.databinding.DataBindingUtil
import app.listeners2.BaseActivity
import br.com.jalravo.ftz.R
import app.dispatch2.DispatchCallback
import databinding.DialogCancelBinding
import app.productbuy.listeners.ActionClickListener
import app.productbuy.listeners.DialogAnimationListener
import app.touch.TouchDispatcher
import app.util2.AppUtils

class CancelDialog : BaseActivity() {
    var mode: Int = 0
    var animating: Boolean = false

    internal lateinit var binding: DialogCancelBinding
    fun getBinding(): DialogCancelBinding {
        return binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.dialog_cancel)

        val navigationBarHeight = AppUtils.getNavigationBarHeight(this)
        // The bottom padding equals the navigation bar height, so the panel is not drawn under the
        // bar.
        getBinding().container.setPadding(0, 0, 0, navigationBarHeight)

        getBinding().confirmView.setConfirmListener(DispatchCallback(this, 10))

        getBinding().closeButton.setOnClickListener(ActionClickListener(this, 0))

        // Title and message are parsed as HTML, and a missing extra leaves the layout's own text.
        intent.getStringExtra("title")?.let {
            getBinding().title.text = Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY)
        }
        intent.getStringExtra("message")?.let {
            getBinding().message.text = Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY)
        }
        val style = intent.getStringExtra("style")
        getBinding().confirmView.setStyle(style)
        // 0 is the default when the extra is missing, and only a positive resource id sets an
        // icon.
        val iconResId = intent.getIntExtra("icon", 0)
        if (iconResId > 0) {
            getBinding().setIcon(getDrawable(iconResId))
        }
        getBinding().root.setOnTouchListener(TouchDispatcher(this, 1))
    }

    override fun onStart() {
        super.onStart()
        slideIn(true)
    }

    // Slides the dialog content up when showing and down when hiding; runs only once
    fun slideIn(`in`: Boolean) {
        if (animating) return
        animating = true

        getBinding().dialogContent.clearAnimation()
        // Y offsets are in multiples of the panel's own height. Showing moves it from 1 (fully
        // below its place) to 0, hiding moves it from 0 to 1, and X stays at 0.
        val ta = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            if (`in`) 1f else 0f,
            Animation.RELATIVE_TO_SELF,
            if (`in`) 0f else 1f
        )
        ta.duration = 300
        ta.interpolator = DecelerateInterpolator(1.5F)
        ta.setAnimationListener(DialogAnimationListener(`in`, this, 0))
        getBinding().dialogContent.startAnimation(ta)
    }
}
