/*
 * Inflates the app_bar_help layout into this frame and exposes its title, toolbar and seven action
 * buttons through getters on the data binding. Callers set the title from a resource or a string,
 * recolour the bar with tintIcons, and call showActionButton, which matches a string against
 * AppBarIcon values and leaves at most one button visible. In the layout editor the plain inflate
 * leaves viewBinding unset, so every method and getter throws there.
 */
package br.com.dormerix.zonaazul.view.appBar

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import app.binding.CustomAppBarHelpBinding
import app.ui.components.MultiActionHandler
import br.com.jalravo.ftz.R
import com.google.android.material.appbar.MaterialToolbar
import appbar.AppBarIcon

class CustomAppBarHelp @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Left unassigned in edit mode, where any access throws UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: CustomAppBarHelpBinding

    init {
        if (isInEditMode) {
            LayoutInflater.from(context).inflate(R.layout.app_bar_help, this, true)
        } else {
            viewBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.app_bar_help,
                this,
                true
            )
            ViewCompat.setOnApplyWindowInsetsListener(rootView, MultiActionHandler(16))
        }
    }

    fun setTitle(titleRes: Int?) {
        titleRes?.let { viewBinding.titleView.setText(it) }
    }

    /**
     * A null argument leaves the current title unchanged, as in setTitle.
     */
    fun setTitleText(titleText: String?) {
        titleText?.let { viewBinding.titleView.text = it }
    }

    val titleView: TextView get() = viewBinding.titleView
    val actionButtons: RelativeLayout get() = viewBinding.actionButtons
    val closeButton: ImageView get() = viewBinding.closeButton
    val dotsButton: ImageView get() = viewBinding.dotsButton
    val helpButton: ImageView get() = viewBinding.helpButton
    val inboxButton: ImageView get() = viewBinding.inboxButton
    val scanButton: ImageView get() = viewBinding.scanButton
    val searchButton: ImageView get() = viewBinding.searchButton
    val shareButton: ImageView get() = viewBinding.shareButton
    val toolbar: MaterialToolbar get() = viewBinding.toolbar

    /**
     * The title text and all seven button tints become white whatever tint is. Only the navigation
     * icon depends on it: true gives white, and false gives textColorPrimary.
     */
    fun tintIcons(tint: Boolean) {
        viewBinding.titleView.setTextColor(context.getColor(android.R.color.white))
        // mutate() gives the drawable its own state, so the tint does not reach other users of the
        // same drawable. A null navigation icon skips this whole step.
        toolbar.navigationIcon?.mutate()?.let { drawable ->
            drawable.setTint(
                if (tint) {
                    context.getColor(android.R.color.white)
                } else {
                    context.getColor(R.color.textColorPrimary)
                }
            )
            toolbar.navigationIcon = drawable
        }
        viewBinding.closeButton.imageTintList = ColorStateList.valueOf(Color.WHITE)
        viewBinding.dotsButton.imageTintList = ColorStateList.valueOf(Color.WHITE)
        viewBinding.helpButton.imageTintList = ColorStateList.valueOf(Color.WHITE)
        viewBinding.inboxButton.imageTintList = ColorStateList.valueOf(Color.WHITE)
        viewBinding.scanButton.imageTintList = ColorStateList.valueOf(Color.WHITE)
        viewBinding.searchButton.imageTintList = ColorStateList.valueOf(Color.WHITE)
        viewBinding.shareButton.imageTintList = ColorStateList.valueOf(Color.WHITE)
    }

    fun showActionButton(action: String?) {
        // Hides every button first, so a button shown by an earlier call does not stay visible.
        viewBinding.closeButton.visibility = View.GONE
        viewBinding.dotsButton.visibility = View.GONE
        viewBinding.helpButton.visibility = View.GONE
        viewBinding.inboxButton.visibility = View.GONE
        viewBinding.scanButton.visibility = View.GONE
        viewBinding.searchButton.visibility = View.GONE
        viewBinding.shareButton.visibility = View.GONE

        // For example, passing AppBarIcon.SCAN.value leaves only scanButton shown, while a string
        // matching no AppBarIcon value leaves all seven hidden.
        when (action) {
            AppBarIcon.CLOSE.value -> {
                viewBinding.closeButton.visibility = View.VISIBLE
            }

            AppBarIcon.DOTS.value -> {
                viewBinding.dotsButton.visibility = View.VISIBLE
            }

            AppBarIcon.HELP.value -> {
                viewBinding.helpButton.visibility = View.VISIBLE
            }

            AppBarIcon.INBOX.value -> {
                viewBinding.inboxButton.visibility = View.VISIBLE
            }

            AppBarIcon.SCAN.value -> {
                viewBinding.scanButton.visibility = View.VISIBLE
            }

            AppBarIcon.SEARCH.value -> {
                viewBinding.searchButton.visibility = View.VISIBLE
            }

            AppBarIcon.SHARE.value -> {
                viewBinding.shareButton.visibility = View.VISIBLE
            }
        }
    }
}
